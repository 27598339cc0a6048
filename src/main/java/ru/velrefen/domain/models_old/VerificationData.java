/*
 * Collects an account number, an optional account system id, a balance and a receipt-period date
 * from either registration data or QR data, and passes them between Android components as a
 * Parcelable. Both source constructors copy only the values that are present, so any missing one
 * stays null. The date is kept as the string DatesHelper.getFormattedServerDate produces. It is
 * turned back into a Date each time getReceiptPeriod or isReceiptPeriodValid runs.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.helpers.DatesHelper;

public class VerificationData implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<VerificationData> CREATOR = new Creator<VerificationData>() {
        @Override
        public VerificationData createFromParcel(Parcel source) {
            return new VerificationData(source);
        }

        @Override
        public VerificationData[] newArray(int size) {
            return new VerificationData[size];
        }
    };
    private String accountSystemId;
    private String accountNumber;
    private Long utilitiesBalance;
    private String date;

    public VerificationData() {
    }

    /**
     * When getAisAccount returns an account, it supplies both the id and the number. Otherwise
     * only the manual number is taken and accountSystemId stays null.
     */
    public VerificationData(RegistrationData registrationData) {
        if (registrationData.getAisAccount() != null) {
            accountSystemId = registrationData.getAisAccount().getAccountSystemId();
            accountNumber = registrationData.getAisAccount().getAccountNumber();
        } else {
            accountNumber = registrationData.getManualAccountNumber();
        }

        if (registrationData.getSum() != null) {
            utilitiesBalance = registrationData.getSum();
        }
        if (registrationData.getReceiptPeriod() != null) {
            date = DatesHelper.getFormattedServerDate(registrationData.getReceiptPeriod());
        }
    }

    /**
     * QR data never sets accountSystemId, so it stays null and is parceled as a null string.
     */
    public VerificationData(QrData qrData) {
        accountNumber = qrData.getPersAcc();

        if (qrData.getSum() != null) {
            utilitiesBalance = qrData.getSum();
        }
        if (qrData.getPaymPeriodDate() != null) {
            date = DatesHelper.getFormattedServerDate(qrData.getPaymPeriodDate());
        }
    }

    /**
     * Must read fields in the same order writeToParcel writes them: system id, number, then a
     * presence byte before the balance, then the date.
     */
    protected VerificationData(Parcel in) {
        accountSystemId = in.readString();
        accountNumber = in.readString();
        // A zero flag restores null, so a missing balance survives the round trip instead of
        // becoming 0.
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
        // The flag is needed because writeLong takes a primitive, and unboxing a null balance
        // would throw.
        if (utilitiesBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(utilitiesBalance);
        }
        dest.writeString(date);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setUtilitiesBalance(Long utilitiesBalance) {
        this.utilitiesBalance = utilitiesBalance;
    }

    /**
     * Both parts must hold. An account number of "" with balance 500 fails, and so does "123" with
     * no balance.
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

    /**
     * The cut-off is four calendar months before the current moment, and the test is strict. Run
     * on 15 June, a period of 1 March passes, while 15 February or earlier fails.
     */
    public boolean isReceiptPeriodValid() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -4);
        return getReceiptPeriod().after(c.getTime());
    }

    /**
     * A null argument is ignored and keeps the earlier date rather than clearing it.
     */
    public void setReceiptPeriod(Date receiptPeriod) {
        if (receiptPeriod != null) {
            date = DatesHelper.getFormattedServerDate(receiptPeriod);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
