/*
 * Wraps a list of AisAccount records so the whole list can be passed as one Parcelable, with each
 * element using AisAccount's own string layout.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AisAccounts implements Parcelable {
    private List<AisAccount> accounts;

    protected AisAccounts(Parcel in) {
        // A null list written by writeTypedList reads back as null here, not as an empty list.
        accounts = in.createTypedArrayList(AisAccount.CREATOR);
    }

    public static final Creator<AisAccounts> CREATOR = new Creator<AisAccounts>() {
        @Override
        public AisAccounts createFromParcel(Parcel in) {
            return new AisAccounts(in);
        }

        @Override
        public AisAccounts[] newArray(int size) {
            return new AisAccounts[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(accounts);
    }

    public List<AisAccount> getAccounts() {
        return accounts;
    }

}
