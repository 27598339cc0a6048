/*
 * Holds a new reading for one meter in three tariff slots, numbered 1 to 3. The constructor
 * pre-fills the slots from the meter's last reading. setValue and getValue map a tariff number to
 * its slot, and isValuesChanged compares the slots against the same meter to tell whether anything
 * was entered. It is passed on as a Parcelable.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.velrefen.domain.model.meters.Meter;
import ru.velrefen.domain.model.meters.MeterValue;
import ru.velrefen.helpers.StringsHelper;

public final class NewCounterValue implements Parcelable {
    private long meterId;
    private String value1;
    private String value2;
    private String value3;

    /**
     * Copies tariffs 1 through getTariffCount from the last value. Slots above the count stay
     * null, and so do all slots when there is no last value.
     */
    public NewCounterValue(Meter meter)
    {
        this.meterId = meter.getId();
        if (meter.getLastValue() != null)
        {
            for (int idx = 0; idx < meter.getTariffCount(); idx++)
            {
                setValue(idx + 1, meter.getLastValue().getValue(idx + 1));
            }
        }
    }

    public NewCounterValue(Parcel in) {
        this.meterId = in.readLong();
        this.value1 = in.readString();
        this.value2 = in.readString();
        this.value3 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.meterId);
        dest.writeString(this.value1);
        dest.writeString(this.value2);
        dest.writeString(this.value3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Tariff numbers other than 1, 2 or 3 are ignored without error, and no value is stored for
     * them.
     */
    public void setValue(int tariff, String value)
    {
        switch (tariff)
        {
            case 1:
                this.value1 = value;
                break;
            case 2:
                this.value2 = value;
                break;
            case 3:
                this.value3 = value;
                break;
        }
    }

    public long getMeterId() {
        return meterId;
    }

    public String getValue(int tariff) {
        switch (tariff)
        {
            case 1:
                return this.value1;
            case 2:
                return this.value2;
            case 3:
                return this.value3;
        }
        // Unknown tariff numbers read as an empty string rather than null.
        return "";
    }

    /**
     * Check that new value tariffs were changed
     * @param meter meter whose last value is compared
     * @return true if any tariff value differs
     */
    public boolean isValuesChanged(Meter meter)
    {
        // With a last value, each tariff pair up to the count goes through
        // StringsHelper.isValuesEqualsAsDouble, and the first mismatch returns true.
        if (meter.getLastValue() != null)
        {
            for (int idx = 0; idx < meter.getTariffCount(); idx++)
            {
                MeterValue lastValue = meter.getLastValue();
                if (!StringsHelper.isValuesEqualsAsDouble(lastValue.getValue(idx + 1), getValue(idx + 1)))
                {
                    return true;
                }
            }
        }
        else
        {
            // Without a last value, any non-empty slot within the tariff count is a change.
            // Example: with count 2, slot 1 null and slot 2 set to 5, the result is true; with
            // count 1, slot 2 is never checked and the result is false.
            for (int idx = 0; idx < meter.getTariffCount(); idx++)
            {
                if (!TextUtils.isEmpty(getValue(idx + 1)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static final Parcelable.Creator<NewCounterValue> CREATOR = new Parcelable.Creator<NewCounterValue>() {
        public NewCounterValue createFromParcel(Parcel in) {
            return new NewCounterValue(in);
        }

        public NewCounterValue[] newArray(int size) {
            return new NewCounterValue[size];
        }
    };
}
