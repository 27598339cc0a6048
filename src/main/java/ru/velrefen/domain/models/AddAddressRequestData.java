/*
 * Copies a user's name, full address, number, email and phone out of RegistrationData, so that the
 * data for an add-address request can be passed between components as a Parcelable. Values are
 * copied one time, in the public constructor, and later changes to the registration object are not
 * reflected here. The parcel constructor reads the seven strings in the same order that
 * writeToParcel writes them.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.velrefen.data.model.registration.RegistrationData;

public class AddAddressRequestData implements Parcelable {

    private String firstName;
    private String lastName;
    private String middleName;
    private String address;
    private String number;
    private String email;
    private String phone;

    /**
     * The order is first, last and middle name, then address, number, email and phone; changing it
     * on one side only would move values into the wrong fields.
     */
    protected AddAddressRequestData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        middleName = in.readString();
        address = in.readString();
        number = in.readString();
        email = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(middleName);
        dest.writeString(address);
        dest.writeString(number);
        dest.writeString(email);
        dest.writeString(phone);
    }

    public static final Creator<AddAddressRequestData> CREATOR = new Creator<AddAddressRequestData>() {
        @Override
        public AddAddressRequestData createFromParcel(Parcel in) {
            return new AddAddressRequestData(in);
        }

        @Override
        public AddAddressRequestData[] newArray(int size) {
            return new AddAddressRequestData[size];
        }
    };

    public AddAddressRequestData(RegistrationData registrationData) {
        firstName = registrationData.getFirstName();
        lastName = registrationData.getLastName();
        middleName = registrationData.getMiddleName();
        // Takes the combined full address from the registration data rather than its separate
        // address parts.
        address = registrationData.getFullAddress();
        number = registrationData.getNumber();
        email = registrationData.getEmail();
        phone = registrationData.getPhone();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
