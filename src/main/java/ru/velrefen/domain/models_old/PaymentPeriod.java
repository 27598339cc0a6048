/*
 * Parcelable pair of year and month that getPaymentPeriod turns into a Date for the start of that
 * month.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaymentPeriod implements Parcelable {

    private int year;
    private int month;

    /**
     * Pads both numbers to two digits and parses the result as "MMyy" in the English locale. For
     * example, month 3 and year 24 become "0324", which parses to 1 March of a year ending in 24,
     * chosen by SimpleDateFormat's two-digit year window. A parse failure is logged and null is
     * returned.
     */
    public Date getPaymentPeriod() {
        String paymentPeriodMMyy = String.format("%02d%02d", month, year);
        DateFormat sourceFormat = new SimpleDateFormat("MMyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = sourceFormat.parse(paymentPeriodMMyy);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reads the year before the month, matching writeToParcel.
     */
    protected PaymentPeriod(Parcel in) {
        year = in.readInt();
        month = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentPeriod> CREATOR = new Creator<PaymentPeriod>() {
        @Override
        public PaymentPeriod createFromParcel(Parcel in) {
            return new PaymentPeriod(in);
        }

        @Override
        public PaymentPeriod[] newArray(int size) {
            return new PaymentPeriod[size];
        }
    };
}
