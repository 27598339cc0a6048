/*
 * Wraps a list of AccountPaymentStatus entries from the domain.model package so that the whole
 * list can travel as one Parcelable.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DebtsList implements Parcelable {

    private List<ru.velrefen.domain.model.AccountPaymentStatus> debtsList;

    /**
     * Keeps the given list reference, so later changes the caller makes to that list show through
     * getDebtsList.
     */
    public DebtsList(List<ru.velrefen.domain.model.AccountPaymentStatus> debtsList) {
        this.debtsList = debtsList;
    }

    protected DebtsList(Parcel in) {
        // Rebuilds each element with AccountPaymentStatus.CREATOR; a null list written by
        // writeTypedList reads back as null.
        debtsList = in.createTypedArrayList(ru.velrefen.domain.model.AccountPaymentStatus.CREATOR);
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list in the layout that createTypedArrayList in the Parcel constructor
        // expects.
        dest.writeTypedList(debtsList);
    }

    public List<ru.velrefen.domain.model.AccountPaymentStatus> getDebtsList() {
        return debtsList;
    }
}
