/*
 * Holds a payer's name, address, personal account, payment period and destination, and parcels
 * them. The payment period is kept as a PaymentPeriod object and unwrapped to its Date when read.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ClientData implements Parcelable {
    private String fullName;
    private String address;
    private String personalAccount;
    private PaymentPeriod paymentPeriod;
    private String destination;

    public String getFullName() {
        return fullName;
    }

    public String getAddress() {
        return address;
    }

    public String getPersonalAccount() {
        return personalAccount;
    }

    /**
     * Requires paymentPeriod to be set: a null field throws here instead of returning null.
     */
    public Date getPaymentPeriod() {
        return paymentPeriod.getPaymentPeriod();
    }

    public String getDestination() {
        return destination;
    }

    /**
     * Reads the five fields in writeToParcel's order. PaymentPeriod is restored using its own
     * class loader.
     */
    protected ClientData(Parcel in) {
        fullName = in.readString();
        address = in.readString();
        personalAccount = in.readString();
        paymentPeriod = in.readParcelable(PaymentPeriod.class.getClassLoader());
        destination = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(address);
        dest.writeString(personalAccount);
        dest.writeParcelable(paymentPeriod, flags);
        dest.writeString(destination);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClientData> CREATOR = new Creator<ClientData>() {
        @Override
        public ClientData createFromParcel(Parcel in) {
            return new ClientData(in);
        }

        @Override
        public ClientData[] newArray(int size) {
            return new ClientData[size];
        }
    };
}
