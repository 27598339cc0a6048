/*
 * Wraps one CounterComplexInfo and makes it Parcelable by handing the parcel work to that object's
 * own format.
 */
package ru.velrefen.domain.models_old.adapter_items;

import android.os.Parcel;
import android.os.Parcelable;

public class CounterHeader implements Parcelable {

    public static final Creator<CounterHeader> CREATOR = new Creator<CounterHeader>() {
        @Override
        public CounterHeader createFromParcel(Parcel source) {
            return new CounterHeader(source);
        }

        @Override
        public CounterHeader[] newArray(int size) {
            return new CounterHeader[size];
        }
    };
    private CounterComplexInfo counterComplexInfo;

    public CounterHeader(CounterComplexInfo info) {
        this.counterComplexInfo = info;
    }

    /**
     * Uses CounterComplexInfo's class loader so the nested Parcelable can be created. This must
     * stay in step with writeToParcel, which writes only that one value.
     */
    protected CounterHeader(Parcel in) {
        this.counterComplexInfo = in.readParcelable(CounterComplexInfo.class.getClassLoader());
    }

    public CounterComplexInfo getCounterComplexInfo() {
        return counterComplexInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.counterComplexInfo, flags);
    }
}
