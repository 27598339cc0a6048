/*
 * Carries a list of accounts as a Parcelable. It writes the list with writeTypedList and rebuilds
 * each element through AisAccount.CREATOR, so AisAccount's own parcel code defines each element's
 * layout.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AisAccounts implements Parcelable {
    private List<AisAccount> accounts;

    protected AisAccounts(Parcel in) {
        accounts = in.createTypedArrayList(AisAccount.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(accounts);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public List<AisAccount> getAccounts() {
        return accounts;
    }
}
