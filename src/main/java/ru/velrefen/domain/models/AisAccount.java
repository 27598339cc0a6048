/*
 * Holds one account record with its number, system id and address, and parcels it. The address is
 * kept both as full text and split into city, street, house and room. The only declared
 * constructor reads from a Parcel, and every field is exposed through a getter with no setter.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AisAccount implements Parcelable {
    private String accountNumber;
    private String accountSystemId;
    private String fullAddress;
    private String city;
    private String street;
    private String house;
    private String room;

    /**
     * Reads the seven strings in the same order writeToParcel writes them. Reordering only one
     * side would shift every later value into the wrong field.
     */
    protected AisAccount(Parcel in) {
        accountNumber = in.readString();
        accountSystemId = in.readString();
        fullAddress = in.readString();
        city = in.readString();
        street = in.readString();
        house = in.readString();
        room = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNumber);
        dest.writeString(accountSystemId);
        dest.writeString(fullAddress);
        dest.writeString(city);
        dest.writeString(street);
        dest.writeString(house);
        dest.writeString(room);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AisAccount> CREATOR = new Creator<AisAccount>() {
        @Override
        public AisAccount createFromParcel(Parcel in) {
            return new AisAccount(in);
        }

        @Override
        public AisAccount[] newArray(int size) {
            return new AisAccount[size];
        }
    };

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse() {
        return house;
    }

    public String getRoom() {
        return room;
    }

    public String getAccountSystemId() {
        return accountSystemId;
    }
}
