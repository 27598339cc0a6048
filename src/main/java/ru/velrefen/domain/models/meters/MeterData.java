/*
 * Holds a Meter, a list of MeterValue entries and a hasMore flag, and makes them Parcelable.
 * writeToParcel writes the meter, then the flag, then the values as an array. The protected Parcel
 * constructor, reached through CREATOR, must read them back in exactly that order.
 */
package ru.velrefen.domain.models.meters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MeterData implements Parcelable {
    private Meter meter;
    private List<MeterValue> values;
    private boolean hasMore;

    /**
     * Leaves meter and values null and hasMore false, and no setters exist to fill them in.
     */
    public MeterData() {
    }

    protected MeterData(Parcel in) {
        this.meter = in.readParcelable(Meter.class.getClassLoader());
        // Reads the flag as one byte, matching the writeByte below: any nonzero byte counts as
        // true.
        this.hasMore = in.readByte() != 0;

        // Always starts from a new empty list, so values is non-null after unparceling even when
        // the array read back is null.
        values = new ArrayList<>();
        Parcelable[] arr = in.readParcelableArray(MeterValue.class.getClassLoader());
        if (arr != null) {
            for (Parcelable parcelable : arr) {
                values.add((MeterValue) parcelable);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.meter, flags);
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        // Copies the list into a MeterValue array because the Parcel stores an array of
        // Parcelables. For example, an empty list writes a zero-length array, which unparcels to
        // an empty list.
        dest.writeParcelableArray(values.toArray(new MeterValue[values.size()]), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MeterData> CREATOR = new Creator<MeterData>() {
        @Override
        public MeterData createFromParcel(Parcel source) {
            return new MeterData(source);
        }

        @Override
        public MeterData[] newArray(int size) {
            return new MeterData[size];
        }
    };

    public Meter getMeter() {
        return meter;
    }

    public List<MeterValue> getValues() {
        return values;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
