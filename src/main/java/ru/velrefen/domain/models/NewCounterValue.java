/*
 * Holds a meter reading being entered, with up to three tariff values addressed by index 1 to 3,
 * and passes between screens as a Parcelable. The meter constructor fills the values from the
 * meter's last reading. isValuesChanged later compares the current entries against that reading to
 * tell whether the user edited anything.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.velrefen.domain.models.meters.Meter;
import ru.velrefen.domain.models.meters.MeterValue;
import ru.velrefen.helpers.StringsHelper;

public final class NewCounterValue implements Parcelable {

    public static final Creator<NewCounterValue> CREATOR = new Creator<NewCounterValue>() {
        @Override
        public NewCounterValue createFromParcel(Parcel in) {
            return new NewCounterValue(in);
        }

        @Override
        public NewCounterValue[] newArray(int size) {
            return new NewCounterValue[size];
        }
    };

    private long meterId;
    private String value1;
    private String value2;
    private String value3;

    public long getMeterId() {
        return meterId;
    }

    /**
     * An index outside 1..3 gives an empty string, not null.
     */
    public String getValue(int index) {
        switch (index) {
            case 1:
                return value1;
            case 2:
                return value2;
            case 3:
                return value3;
            default:
                return "";
        }
    }

    /**
     * Checks only the first getTariffCount tariffs. If there is a last reading, each pair is
     * compared with StringsHelper.isValuesEqualsAsDouble and the first mismatch returns true. If
     * there is none, any non-empty entry counts as a change, so tariffCount 2 with entries null
     * and "15" returns true.
     */
    public boolean isValuesChanged(Meter meter) {
        if (meter.getLastValue() != null) {
            for (int i = 0; i < meter.getTariffCount(); i++) {
                MeterValue lastValue = meter.getLastValue();
                if (!StringsHelper.isValuesEqualsAsDouble(lastValue.getValue(i + 1), getValue(i + 1)))
                    return true;
            }
        } else {
            for (int i = 0; i < meter.getTariffCount(); i++)
                if (!TextUtils.isEmpty(getValue(i + 1))) return true;
        }
        return false;
    }

    public NewCounterValue(Meter meter) {
        meterId = meter.getId();
        if (meter.getLastValue() != null)
            for (int i = 0; i < meter.getTariffCount(); i++)
                setValue(i + 1, meter.getLastValue().getValue(i + 1));
    }

    /**
     * An index outside 1..3 is ignored without error.
     */
    public void setValue(int index, String value) {
        switch (index) {
            case 1:
                value1 = value;
                break;
            case 2:
                value2 = value;
                break;
            case 3:
                value3 = value;
                break;
        }
    }

    public NewCounterValue(Parcel in) {
        // Reads meterId and then the three values in the same order that writeToParcel writes
        // them.
        meterId = in.readLong();
        value1 = in.readString();
        value2 = in.readString();
        value3 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(meterId);
        dest.writeString(value1);
        dest.writeString(value2);
        dest.writeString(value3);
    }
}
