/*
 * Collects a person's name parts, address, number, email and phone from registration data into a
 * Parcelable request object. The public constructor fills every field from RegistrationData. The
 * Parcel constructor and writeToParcel move the same seven strings in one fixed order.
 */
package ru.velrefen.domain.models_old;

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
     * Reads in the order written below: first name, last name, middle name, address, number,
     * email, phone. Changing the order on only one side would put values into the wrong fields.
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

    @Override
    public int describeContents() {
        return 0;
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
        // The registration data's full address string is stored as the single address field.
        address = registrationData.getFullAddress();
        email = registrationData.getEmail();
        // These assignments run in a different order from the parcel order, which has no effect
        // because they are independent field stores.
        number = registrationData.getNumber();
        phone = registrationData.getPhone();
    }
}
