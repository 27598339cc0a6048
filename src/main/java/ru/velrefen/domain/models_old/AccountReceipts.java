/*
 * Wraps an account's latest utilities receipt and latest repair receipt so they can be passed
 * through a Parcel. Both are written and read as nested Parcelables in the same order, utilities
 * first.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import ru.velrefen.data.model.PersonalAccountReceipt;

public class AccountReceipts implements Parcelable {
    private PersonalAccountReceipt lastUtilitiesReceipt;
    private PersonalAccountReceipt lastRepairReceipt;

    protected AccountReceipts(Parcel in) {
        // Reads with PersonalAccountReceipt's class loader so the nested Parcelable can be
        // resolved. A receipt written as null reads back as null.
        lastUtilitiesReceipt = in.readParcelable(PersonalAccountReceipt.class.getClassLoader());
        lastRepairReceipt = in.readParcelable(PersonalAccountReceipt.class.getClassLoader());
    }

    public static final Creator<AccountReceipts> CREATOR = new Creator<AccountReceipts>() {
        @Override
        public AccountReceipts createFromParcel(Parcel in) {
            return new AccountReceipts(in);
        }

        @Override
        public AccountReceipts[] newArray(int size) {
            return new AccountReceipts[size];
        }
    };

    public PersonalAccountReceipt getLastUtilitiesReceipt() {
        return lastUtilitiesReceipt;
    }

    public PersonalAccountReceipt getLastRepairReceipt() {
        return lastRepairReceipt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order in the Parcel constructor, because swapping these two writes
        // would swap the receipts on the receiving side.
        dest.writeParcelable(lastUtilitiesReceipt, flags);
        dest.writeParcelable(lastRepairReceipt, flags);
    }
}
