/*
 * Holds a billing year and month, passes them through a parcel, and turns them into a Date by
 * formatting them as text and parsing that text back.
 */
package ru.velrefen.domain.models;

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
     * Puts the month before the year, each as a zero-padded number, so month 3 and year 24 give
     * "0324". It parses that string with the MMyy pattern. On a ParseException the stack trace is
     * printed and null is returned.
     */
    public Date getPaymentPeriod(){
        String yearAndMonth = String.format("%02d%02d", month, year);
        DateFormat formatter = new SimpleDateFormat("MMyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = formatter.parse(yearAndMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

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
