/*
 * Carries one CounterComplexInfo and makes it Parcelable so it can be passed through an Android
 * Parcel. writeToParcel writes that single field. The protected Parcel constructor, reached
 * through CREATOR, reads it back, so both sides must stay in step if fields are added.
 */
package ru.velrefen.domain.models.adapter_items;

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

    public CounterHeader(CounterComplexInfo counterComplexInfo) {
        this.counterComplexInfo = counterComplexInfo;
    }

    public CounterComplexInfo getCounterComplexInfo() {
        return counterComplexInfo;
    }

    protected CounterHeader(Parcel in) {
        // Passes the CounterComplexInfo class loader so the Parcel can instantiate that class. A
        // null value written by writeParcelable comes back as null.
        this.counterComplexInfo = in.readParcelable(CounterComplexInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parceled content holds no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.counterComplexInfo, flags);
    }
}
