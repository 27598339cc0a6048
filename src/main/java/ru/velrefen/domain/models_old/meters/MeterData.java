/*
 * Carries one meter, a list of its readings and a flag saying whether more readings exist, so the
 * bundle can be passed between Android components through a Parcel. The Parcel constructor must
 * read the fields in the same order that writeToParcel writes them: meter, then the flag byte,
 * then the readings array. Changing the order on one side only would misread the data. There are
 * no setters, so the public no-argument constructor leaves every field null or false.
 */
package ru.velrefen.domain.models_old.meters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.domain.model.meters.Meter;
import ru.velrefen.domain.model.meters.MeterValue;

public class MeterData implements Parcelable {

    private Meter meter;
    private List<MeterValue> values;
    private boolean hasMore;

    protected MeterData(Parcel in) {
        meter = in.readParcelable(Meter.class.getClassLoader());
        hasMore = in.readByte() != 0;
        values = new ArrayList<>();
        // A null array leaves values as an empty list, so getValues never returns null for an
        // instance read from a Parcel.
        Parcelable[] parcelables = in.readParcelableArray(MeterValue.class.getClassLoader());
        if (parcelables != null) {
            for (Parcelable p : parcelables) {
                values.add((MeterValue) p);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(meter, flags);
        dest.writeByte((byte) (hasMore ? 1 : 0));
        // Requires values to be non-null, which holds for instances read from a Parcel; the array
        // is sized from the list, so an empty list writes an empty array.
        dest.writeParcelableArray(values.toArray(new MeterValue[values.size()]), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MeterData> CREATOR = new Creator<MeterData>() {
        @Override
        public MeterData createFromParcel(Parcel in) {
            return new MeterData(in);
        }

        @Override
        public MeterData[] newArray(int size) {
            return new MeterData[size];
        }
    };

    public MeterData() {
    }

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
