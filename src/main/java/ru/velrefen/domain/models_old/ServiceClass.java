/*
 * Holds a service class's id and name, readable through getters and filled only from a Parcel.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Класс услуги
 */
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
     * Reads the long id and then the name, in the order writeToParcel writes them, so the two must
     * change together.
     */
    protected ServiceClass(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    /**
     * Android uses this to recreate instances from a Parcel.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }
}
