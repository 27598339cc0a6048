/*
 * Holds descriptive building data (areas, counts of flats, parking places, lifts, entrances and
 * floors, reference numbers and two dates) as an immutable Parcelable. Each nullable number is
 * written behind a presence byte, so null survives a trip through a parcel. The strings are
 * written directly. Getters return most values raw. Areas can also be returned as formatted text,
 * and the two dates are converted from the server format into display form on each call, using
 * DatesHelper.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;

import ru.velrefen.helpers.DatesHelper;

public class AdditionalHouseInfo implements Parcelable {

    /**
     * All fields are final and the only constructor is the private Parcel reader, so in this code
     * instances are built by CREATOR and never change after that.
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
        // Each boxed number is preceded by a presence byte: 0 means null and nothing follows,
        // while non-zero means the value follows. Skipping a byte here would shift every later
        // read.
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
        // The strings need no presence byte, because Parcel string reads and writes handle null
        // themselves.
        projectedNumber = in.readString();
        cadastralNumber = in.readString();
        dateOfConstruction = in.readString();
        commissioning = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before each number, 0 for null and 1 when a value follows, and
        // the order of fields must stay identical to the reader above.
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

    public Double getLivingSpace() {
        return livingSpace;
    }

    public Double getCommonSpace() {
        return commonSpace;
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, using the default locale's symbols:
     * 54.567 becomes "54.57", and 60.0 becomes "60", each followed by the unit suffix. A null area
     * makes DecimalFormat throw IllegalArgumentException, which is caught, so null gives an empty
     * string.
     */
    public String getFormattedLivingSpace() {
        try {
            return String.format("%s м\u00B2", new DecimalFormat("0.##").format(livingSpace));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Same formatting as the living area: for example, 120.5 becomes "120.5" with the unit suffix,
     * and null yields an empty string.
     */
    public String getFormattedCommonSpace() {
        try {
            return String.format("%s м\u00B2", new DecimalFormat("0.##").format(commonSpace));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public Integer getFlatsCount() {
        return flatsCount;
    }

    public Integer getParkingPlacesCount() {
        return parkingPlacesCount;
    }

    public Integer getLiftsCount() {
        return liftsCount;
    }

    public Integer getEntrancesCount() {
        return entrancesCount;
    }

    public Integer getFloorsCount() {
        return floorsCount;
    }

    public String getProjectedNumber() {
        return projectedNumber;
    }

    public String getCadastralNumber() {
        return cadastralNumber;
    }

    /**
     * Converts the stored server date string twice, first through the timezone-aware server parser
     * and then into display form. This happens on each call, and what it returns for null or
     * malformed input depends on DatesHelper.
     */
    public String getDateOfConstruction() {
        return DatesHelper
                .getFormattedDate(DatesHelper
                        .getFormattedServerDateWithTimezone(dateOfConstruction));
    }

    /**
     * Applies the same two-step DatesHelper conversion to the commissioning date as is used for
     * the construction date.
     */
    public String getCommissioning() {
        return DatesHelper
                .getFormattedDate(DatesHelper
                        .getFormattedServerDateWithTimezone(commissioning));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
