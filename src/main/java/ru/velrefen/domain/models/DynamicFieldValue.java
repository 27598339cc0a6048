/*
 * Wraps one string value of a dynamic field so it can be listed, copied and parcelled. Instances
 * are mutable through setValue.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicFieldValue implements Parcelable {

    private String value;

    /**
     * Returns a new instance holding the same String. Because String is immutable, calling
     * setValue on the copy never affects this instance.
     */
    public DynamicFieldValue copy() {
        DynamicFieldValue copy = new DynamicFieldValue();
        copy.setValue(this.getValue());

        return copy;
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

    /**
     * Reads the single string written by writeToParcel. A null value round-trips as null.
     */
    protected DynamicFieldValue(Parcel in) {
        value = in.readString();
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<DynamicFieldValue> CREATOR = new Creator<DynamicFieldValue>() {
        @Override
        public DynamicFieldValue createFromParcel(Parcel in) {
            return new DynamicFieldValue(in);
        }

        @Override
        public DynamicFieldValue[] newArray(int size) {
            return new DynamicFieldValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
