/*
 * Wraps a list of AccountPaymentStatus so the whole list can cross Android component boundaries as
 * one Parcelable.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DebtsList implements Parcelable {

    private List<AccountPaymentStatus> debtsList;

    /**
     * Keeps the given list reference as it is, so later changes to that list show through
     * getDebtsList.
     */
    public DebtsList(List<AccountPaymentStatus> debtsList) {
        this.debtsList = debtsList;
    }

    protected DebtsList(Parcel in) {
        // Each element is rebuilt with AccountPaymentStatus.CREATOR. A list written as null is
        // read back as null.
        debtsList = in.createTypedArrayList(AccountPaymentStatus.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each element with its own writeToParcel, matching createTypedArrayList in the
        // Parcel constructor.
        dest.writeTypedList(debtsList);
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<DebtsList> CREATOR = new Creator<DebtsList>() {
        @Override
        public DebtsList createFromParcel(Parcel in) {
            return new DebtsList(in);
        }

        @Override
        public DebtsList[] newArray(int size) {
            return new DebtsList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AccountPaymentStatus> getDebtsList() {
        return debtsList;
    }
}
