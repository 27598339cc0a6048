/*
 * Holds six read-only strings that describe where a company payment goes (recipient, itn, checking
 * and correspondent accounts, bank name, bic) and carries them through Android Parcels. The Parcel
 * constructor and writeToParcel handle the fields in one fixed order, so adding or moving a field
 * means changing both together.
 */
package ru.velrefen.domain.models;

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
     * Rebuilds an instance by reading the six strings in exactly the order writeToParcel writes
     * them. A field written as null comes back as null.
     */
    protected CompanyData(Parcel in) {
        recipient = in.readString();
        itn = in.readString();
        checkingAccount = in.readString();
        bankName = in.readString();
        correspondentAccount = in.readString();
        bic = in.readString();
    }

    @SuppressWarnings("WeakerAccess")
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
        // This write order is the layout that the Parcel constructor reads back, so the two must
        // stay in step.
        dest.writeString(recipient);
        dest.writeString(itn);
        dest.writeString(checkingAccount);
        dest.writeString(bankName);
        dest.writeString(correspondentAccount);
        dest.writeString(bic);
    }
}
