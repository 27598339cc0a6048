/*
 * Holds optional figures about a house (living and common space, and counts of flats, parking
 * places, lifts, entrances and floors) along with project, cadastral, construction and
 * commissioning strings, and moves them through a Parcel. Each boxed number is written as a
 * presence byte, followed by its value only when the number is non-null. The Parcel constructor
 * reads that byte to decide whether to read a value. Both methods must list fields in the same
 * order, because reordering one field on only one side shifts every later read.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalHouseInfo implements Parcelable {
    /**
     * All fields are final and are assigned only in the Parcel constructor, which is the class's
     * sole constructor.
     */
    private final Double livingSpace;
    private final Double commonSpace;
    private final Integer flatsCount;
    private final Integer parkingPlacesCount;
    private final Integer liftsCount;
    private final Integer entrancesCount;
    private final Integer floorsCount;
    private final String projectedNumber;
    private final String cadastralNumber;
    private final String dateOfConstruction;
    private final String commissioning;

    private AdditionalHouseInfo(Parcel in) {
        // A 0 byte means the value was null and nothing follows it, and any other byte means a
        // double follows. For example, a livingSpace of 54.3 writes 1 and then 54.3, while null
        // writes only 0.
        if (in.readByte() == 0) {
            livingSpace = null;
        } else {
            livingSpace = in.readDouble();
        }
        if (in.readByte() == 0) {
            commonSpace = null;
        } else {
            commonSpace = in.readDouble();
        }
        if (in.readByte() == 0) {
            flatsCount = null;
        } else {
            flatsCount = in.readInt();
        }
        if (in.readByte() == 0) {
            parkingPlacesCount = null;
        } else {
            parkingPlacesCount = in.readInt();
        }
        if (in.readByte() == 0) {
            liftsCount = null;
        } else {
            liftsCount = in.readInt();
        }
        if (in.readByte() == 0) {
            entrancesCount = null;
        } else {
            entrancesCount = in.readInt();
        }
        if (in.readByte() == 0) {
            floorsCount = null;
        } else {
            floorsCount = in.readInt();
        }
        // Strings need no presence byte because readString returns null for a null written by
        // writeString.
        projectedNumber = in.readString();
        cadastralNumber = in.readString();
        dateOfConstruction = in.readString();
        commissioning = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte goes first so the reader knows whether to read a double after it.
        if (livingSpace == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(livingSpace);
        }
        if (commonSpace == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(commonSpace);
        }
        // Integer counts use the same scheme with writeInt. For example, a null flatsCount writes
        // only 0, so the next byte the reader sees is the parkingPlacesCount flag.
        if (flatsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(flatsCount);
        }
        if (parkingPlacesCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(parkingPlacesCount);
        }
        if (liftsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(liftsCount);
        }
        if (entrancesCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(entrancesCount);
        }
        if (floorsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(floorsCount);
        }
        dest.writeString(projectedNumber);
        dest.writeString(cadastralNumber);
        dest.writeString(dateOfConstruction);
        dest.writeString(commissioning);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdditionalHouseInfo> CREATOR = new Creator<AdditionalHouseInfo>() {
        @Override
        public AdditionalHouseInfo createFromParcel(Parcel in) {
            return new AdditionalHouseInfo(in);
        }

        @Override
        public AdditionalHouseInfo[] newArray(int size) {
            return new AdditionalHouseInfo[size];
        }
    };
}
