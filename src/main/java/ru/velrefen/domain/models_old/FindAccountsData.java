/*
 * Carries the account number used to look up accounts and passes it on as a Parcelable. The number
 * comes either from the manually entered registration data or from a QrData.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import ru.velrefen.data.model.registration.RegistrationData;

public class FindAccountsData implements Parcelable {
    private String accountNumber;

    public FindAccountsData() {
    }

    /**
     * Uses the manually entered account number, not any other field of RegistrationData.
     */
    public FindAccountsData(RegistrationData registrationData) {
        this.accountNumber = registrationData.getManualAccountNumber();
    }

    public FindAccountsData(QrData qrData) {
        this.accountNumber = qrData.getPersAcc();
    }

    /**
     * Private because parcel instances are made only through CREATOR; it reads the one string
     * writeToParcel writes.
     */
    private FindAccountsData(Parcel in) {
        this.accountNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountNumber);
    }

    public static final Creator<FindAccountsData> CREATOR = new Creator<FindAccountsData>() {
        @Override
        public FindAccountsData createFromParcel(Parcel source) {
            return new FindAccountsData(source);
        }

        @Override
        public FindAccountsData[] newArray(int size) {
            return new FindAccountsData[size];
        }
    };

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
