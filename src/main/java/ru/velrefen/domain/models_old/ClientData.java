/*
 * Holds a payer's full name, address, personal account, destination and payment period, and passes
 * them through a Parcel. The period is a nested PaymentPeriod parcelable written between the third
 * and fourth strings, so the constructor must read it at that same position. Only getters exist,
 * and values are set in the Parcel constructor.
 */
package ru.velrefen.domain.models_old;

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
     * Unwraps the Date held by the nested PaymentPeriod instead of returning the PaymentPeriod
     * object itself.
     */
    public Date getPaymentPeriod() {
        return paymentPeriod.getPaymentPeriod();
    }

    public String getDestination() {
        return destination;
    }

    protected ClientData(Parcel in) {
        fullName = in.readString();
        address = in.readString();
        personalAccount = in.readString();
        // PaymentPeriod's class loader is passed so that the nested object's class can be found
        // while it is rebuilt.
        paymentPeriod = (PaymentPeriod) in.readParcelable(PaymentPeriod.class.getClassLoader());
        destination = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(address);
        dest.writeString(personalAccount);
        dest.writeParcelable(paymentPeriod, flags);
        dest.writeString(destination);
    }

}
