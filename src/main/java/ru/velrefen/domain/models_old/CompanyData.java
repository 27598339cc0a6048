/*
 * Holds a payment recipient's bank details, namely recipient, itn, checking account, bank name,
 * correspondent account and bic, as six strings that travel through a Parcel. The Parcel
 * constructor is the only place here that fills them, and the class has only getters.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyData implements Parcelable {

    private String recipient;
    private String itn;
    private String checkingAccount;
    private String bankName;
    private String correspondentAccount;
    private String bic;

    public String getRecipient() {
        return recipient;
    }

    public String getItn() {
        return itn;
    }

    public String getCheckingAccount() {
        return checkingAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCorrespondentAccount() {
        return correspondentAccount;
    }

    public String getBic() {
        return bic;
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them; since all six are
     * strings, swapping two lines on either side would quietly exchange values instead of failing.
     */
    protected CompanyData(Parcel in) {
        recipient = in.readString();
        itn = in.readString();
        checkingAccount = in.readString();
        bankName = in.readString();
        correspondentAccount = in.readString();
        bic = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild this object from a Parcel, and newArray to allocate typed
     * arrays of it.
     */
    public static final Creator<CompanyData> CREATOR = new Creator<CompanyData>() {
        @Override
        public CompanyData createFromParcel(Parcel in) {
            return new CompanyData(in);
        }

        @Override
        public CompanyData[] newArray(int size) {
            return new CompanyData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recipient);
        dest.writeString(itn);
        dest.writeString(checkingAccount);
        dest.writeString(bankName);
        dest.writeString(correspondentAccount);
        dest.writeString(bic);
    }

}
