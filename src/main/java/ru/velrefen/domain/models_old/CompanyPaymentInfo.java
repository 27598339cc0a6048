/*
 * Holds bank name, rated and correspondent bill numbers, bank bic, payment receiver and itn as six
 * strings for passing through a Parcel. It has a public no-argument constructor and a Parcel
 * constructor, and only getters, so values reach the fields through the Parcel path in this class.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyPaymentInfo implements Parcelable {

    private String bankName;
    private String ratedBillNumber;
    private String correspondentBillNumber;
    private String bankBic;
    private String paymentReceiver;
    private String itn;

    /**
     * Leaves all six fields null.
     */
    public CompanyPaymentInfo() {
    }

    public String getBankName() {
        return bankName;
    }

    public String getRatedBillNumber() {
        return ratedBillNumber;
    }

    public String getCorrespondentBillNumber() {
        return correspondentBillNumber;
    }

    public String getBankBic() {
        return bankBic;
    }

    public String getPaymentReceiver() {
        return paymentReceiver;
    }

    public String getItn() {
        return itn;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; since all six are strings, a
     * mismatch would swap values silently instead of throwing.
     */
    protected CompanyPaymentInfo(Parcel in) {
        bankName = in.readString();
        ratedBillNumber = in.readString();
        correspondentBillNumber = in.readString();
        bankBic = in.readString();
        paymentReceiver = in.readString();
        itn = in.readString();
    }

    public static final Creator<CompanyPaymentInfo> CREATOR = new Creator<CompanyPaymentInfo>() {
        @Override
        public CompanyPaymentInfo createFromParcel(Parcel in) {
            return new CompanyPaymentInfo(in);
        }

        @Override
        public CompanyPaymentInfo[] newArray(int size) {
            return new CompanyPaymentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString here pairs with one readString in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(ratedBillNumber);
        dest.writeString(correspondentBillNumber);
        dest.writeString(bankBic);
        dest.writeString(paymentReceiver);
        dest.writeString(itn);
    }

}
