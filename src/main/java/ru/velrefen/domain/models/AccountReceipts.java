/*
 * Carries an account's latest utilities receipt and latest repair receipt as one Parcelable. Each
 * receipt is written as a nested Parcelable and read back in the same order, utilities first. Its
 * only constructor reads from a Parcel, and the getters expose the two receipts without changing
 * them.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountReceipts implements Parcelable {

    private PersonalAccountReceipt lastUtilitiesReceipt;
    private PersonalAccountReceipt lastRepairReceipt;

    /**
     * The read order must match writeToParcel, with utilities before repair; either receipt may
     * come back null if it was written as null.
     */
    protected AccountReceipts(Parcel in) {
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
        dest.writeParcelable(lastUtilitiesReceipt,flags);
        dest.writeParcelable(lastRepairReceipt,flags);
    }
}
