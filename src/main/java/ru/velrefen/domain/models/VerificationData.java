/*
 * Collects the data used to verify an account: system id, account number, utilities balance and
 * receipt period, with the period kept as a server-formatted date string. It is built from
 * registration data or QR data, or restored from a Parcel. Setters can then change the number,
 * balance and period. isVerificationValid and isReceiptPeriodValid check the collected values.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.data.model.registration.RegistrationData;

public class VerificationData implements Parcelable {

    private String accountSystemId;
    private String accountNumber;
    private Long utilitiesBalance;
    private String date;

    public VerificationData() {}

    /**
     * With a system account, both its id and number are taken; otherwise only the manual number is
     * used and accountSystemId stays null. A null sum or period leaves the balance or date null.
     */
    public VerificationData(RegistrationData data) {
        if (data.getAisAccount() != null) {
            accountSystemId = data.getAisAccount().getAccountSystemId();
            accountNumber = data.getAisAccount().getAccountNumber();
        } else {
            accountNumber = data.getManualAccountNumber();
        }
        if (data.getSum() != null) {
            utilitiesBalance = data.getSum();
        }
        if (data.getReceiptPeriod() != null) {
            date = DatesHelper.getFormattedServerDate(data.getReceiptPeriod());
        }
    }

    /**
     * QR data gives no system id, so accountSystemId stays null on this path.
     */
    public VerificationData(QrData qrData) {
        this.accountNumber = qrData.getPersAcc();

        if (qrData.getSum() != null) {
            this.utilitiesBalance = qrData.getSum();
        }
        if (qrData.getPaymPeriodDate() != null) {
            this.date = DatesHelper.getFormattedServerDate(qrData.getPaymPeriodDate());
        }
    }

    protected VerificationData(Parcel in) {
        accountSystemId = in.readString();
        accountNumber = in.readString();
        // A flag byte marks whether the nullable balance follows: 0 means null and no long is
        // read, matching writeToParcel.
        if (in.readByte() == 0) {
            utilitiesBalance = null;
        } else {
            utilitiesBalance = in.readLong();
        }
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountSystemId);
        dest.writeString(accountNumber);
        if (utilitiesBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(utilitiesBalance);
        }
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerificationData> CREATOR = new Creator<VerificationData>() {
        @Override
        public VerificationData createFromParcel(Parcel in) {
            return new VerificationData(in);
        }

        @Override
        public VerificationData[] newArray(int size) {
            return new VerificationData[size];
        }
    };

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setUtilitiesBalance(Long utilitiesBalance) {
        this.utilitiesBalance = utilitiesBalance;
    }

    /**
     * Valid once the number is non-empty and a balance exists, zero included; the date is not
     * checked.
     */
    public boolean isVerificationValid() {
        return !TextUtils.isEmpty(accountNumber) && utilitiesBalance != null;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Long getUtilitiesBalance() {
        return utilitiesBalance;
    }

    public String getDate() {
        return date;
    }

    public Date getReceiptPeriod() {
        return DatesHelper.convertToDate(date);
    }

    public boolean isReceiptPeriodValid() {
        // период квитанции должен быть позже, чем четыре месяца назад
        final Calendar calendar = Calendar.getInstance();
        // Example: run on 15 June, the cutoff is 15 February at the same time, and the period must
        // be strictly after it; on 30 June, Calendar clamps the day to the end of February.
        calendar.add(Calendar.MONTH, -4);

        return getReceiptPeriod().after(calendar.getTime());
    }

    /**
     * A null date keeps the earlier value.
     */
    public void setReceiptPeriod(Date date) {
        if (date != null) {
            this.date = DatesHelper.getFormattedServerDate(date);
        }
    }
}
