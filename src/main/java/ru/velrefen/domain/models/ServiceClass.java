/*
 * Parcelable service class with an id and a name; instances can only be made from a Parcel through
 * CREATOR, as the only constructor takes one.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceClass implements Parcelable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads fields in the order writeToParcel writes them, id then name; changing one order
     * without the other would give wrong restored values.
     */
    protected ServiceClass(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceClass> CREATOR = new Creator<ServiceClass>() {
        @Override
        public ServiceClass createFromParcel(Parcel in) {
            return new ServiceClass(in);
        }

        @Override
        public ServiceClass[] newArray(int size) {
            return new ServiceClass[size];
        }
    };
}
