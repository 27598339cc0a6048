/*
 * Wraps one string value of a dynamic field so it can be copied and sent through a Parcel on its
 * own. DynamicField keeps a list of these alongside its plain string values.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicFieldValue implements Parcelable {
    private String value;

    /**
     * Returns a new wrapper holding the same string; strings are immutable, so changing either
     * wrapper's value leaves the other alone.
     */
    public DynamicFieldValue copy() {
        DynamicFieldValue dynamicFieldValue = new DynamicFieldValue();
        dynamicFieldValue.setValue(getValue());
        return dynamicFieldValue;
    }

    public DynamicFieldValue() {
    }

    public DynamicFieldValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    protected DynamicFieldValue(Parcel in) {
        this.value = in.readString();
    }

    public static final Creator<DynamicFieldValue> CREATOR = new Creator<DynamicFieldValue>() {
        @Override
        public DynamicFieldValue createFromParcel(Parcel source) {
            return new DynamicFieldValue(source);
        }

        @Override
        public DynamicFieldValue[] newArray(int size) {
            return new DynamicFieldValue[size];
        }
    };
}
