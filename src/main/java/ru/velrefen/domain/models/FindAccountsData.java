/*
 * Holds the account number used to look up accounts. The number comes from manual registration
 * input, from QR data, or from setAccountNumber, and it is passed through Android Parcels as a
 * single string.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.velrefen.data.model.registration.RegistrationData;

public class FindAccountsData implements Parcelable {

    private String accountNumber;

    public FindAccountsData() {

    }

    /**
     * Takes the manually entered number from registration. A null registrationData throws
     * NullPointerException.
     */
    public FindAccountsData(RegistrationData registrationData) {
        this.accountNumber = registrationData.getManualAccountNumber();
    }

    /**
     * Takes the number from qrData.getPersAcc(). A null qrData throws NullPointerException.
     */
    public FindAccountsData(QrData qrData) {
        this.accountNumber = qrData.getPersAcc();
    }

    /**
     * Private because only CREATOR builds instances from a Parcel. It reads the one string that
     * writeToParcel writes.
     */
    private FindAccountsData(Parcel in) {
        accountNumber = in.readString();
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<FindAccountsData> CREATOR = new Creator<FindAccountsData>() {
        @Override
        public FindAccountsData createFromParcel(Parcel in) {
            return new FindAccountsData(in);
        }

        @Override
        public FindAccountsData[] newArray(int size) {
            return new FindAccountsData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNumber);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
