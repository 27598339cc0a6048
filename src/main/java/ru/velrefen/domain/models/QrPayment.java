/*
 * Extends Payment with company and client data, which it parcels after the fields Payment writes.
 * The constructor reads the superclass part first, then companyData and clientData, matching
 * writeToParcel. QrData reads both through the getters.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class QrPayment extends Payment implements Parcelable {

    private CompanyData companyData;
    private ClientData clientData;
    private PersonalAccount personalAccount;

    protected QrPayment(Parcel in) {
        super(in);
        // Each nested object is read with its own class's loader, so its concrete Parcelable type
        // can be resolved.
        companyData = in.readParcelable(CompanyData.class.getClassLoader());
        clientData = in.readParcelable(ClientData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(companyData, flags);
        dest.writeParcelable(clientData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrPayment> CREATOR = new Creator<QrPayment>() {
        @Override
        public QrPayment createFromParcel(Parcel in) {
            return new QrPayment(in);
        }

        @Override
        public QrPayment[] newArray(int size) {
            return new QrPayment[size];
        }
    };

    public CompanyData getCompanyData() {
        return companyData;
    }

    public ClientData getClientData() {
        return clientData;
    }

    public PersonalAccount getPersonalAccount() {
        return personalAccount;
    }
}
