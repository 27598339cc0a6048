/*
 * Holds one account's number, system identifier and address parts (full address, city, street,
 * house, room) and passes them through an Android Parcel. The Parcel constructor reads the seven
 * strings in the same order writeToParcel writes them, so adding or moving a field means changing
 * both together. The class has only getters, so values are never changed through this class.
 */
package ru.velrefen.domain.models_old;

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
     * Each readString returns null where null was written, so any field can be null after
     * unparcelling.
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

    /**
     * Android calls CREATOR to rebuild instances, for example when AisAccounts reads its list with
     * createTypedArrayList.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor above, string for
     * string.
     */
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
