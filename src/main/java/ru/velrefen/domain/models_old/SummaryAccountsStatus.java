/*
 * Groups payment status data for the total, repair and utilities parts of an account, any of which
 * may be absent. The getters convert a part into the domain AccountPaymentStatus through
 * mapToDomain. The debt checks and addInfoDebtor work on the stored data directly and skip absent
 * parts. The three parts are parcelled in the order total, repair, utilities.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ru.velrefen.domain.model.AccountPaymentStatusData;

public class SummaryAccountsStatus implements Parcelable {
    private AccountPaymentStatusData total;
    private AccountPaymentStatusData repair;
    private AccountPaymentStatusData utilities;

    public SummaryAccountsStatus() {
    }

    /**
     * Copies the status, sum, items, payment info, insurance terminal and type string into a new
     * domain object. It dereferences its argument, so a null part throws NullPointerException.
     */
    public @NonNull
    ru.velrefen.domain.model.AccountPaymentStatus mapToDomain(@NonNull AccountPaymentStatusData paymentStatusData) {
        return new ru.velrefen.domain.model.AccountPaymentStatus(
                paymentStatusData.getStatus(),
                paymentStatusData.getSum(),
                paymentStatusData.getItems(),
                paymentStatusData.getPaymoInfo(),
                paymentStatusData.getInsuranceTerminal(),
                paymentStatusData.getTypeString()
        );
    }

    /**
     * Sets the same debtor flag on every part that is present.
     */
    public void addInfoDebtor(boolean infoDebtor) {
        if (total != null) {
            total.setDebtor(infoDebtor);
        }
        if (repair != null) {
            repair.setDebtor(infoDebtor);
        }
        if (utilities != null) {
            utilities.setDebtor(infoDebtor);
        }
    }

    /**
     * True when at least one part is present, which is not necessarily the part a given getter
     * will read.
     */
    public boolean isAvailable() {
        return total != null || repair != null || utilities != null;
    }

    /**
     * Passes total straight to mapToDomain, so call this only when total is present. getRepair and
     * getUtilities behave the same way for their parts.
     */
    public @NonNull
    ru.velrefen.domain.model.AccountPaymentStatus getTotal() {
        return mapToDomain(total);
    }

    public @NonNull
    ru.velrefen.domain.model.AccountPaymentStatus getRepair() {
        return mapToDomain(repair);
    }

    /**
     * A debt exists when the part is present and not marked paid, and an absent part counts as no
     * debt.
     */
    public boolean hasTotalDebt() {
        return total != null && !total.isPaid();
    }

    public boolean hasUtilitiesDebt() {
        return utilities != null && !utilities.isPaid();
    }

    public boolean hasRepairDebt() {
        return repair != null && !repair.isPaid();
    }

    public @NonNull
    ru.velrefen.domain.model.AccountPaymentStatus getUtilities() {
        return mapToDomain(utilities);
    }


    /**
     * Reads the three parts in the order writeToParcel writes them.
     */
    protected SummaryAccountsStatus(Parcel in) {
        total = in.readParcelable(ru.velrefen.domain.model.AccountPaymentStatus.class.getClassLoader());
        repair = in.readParcelable(ru.velrefen.domain.model.AccountPaymentStatus.class.getClassLoader());
        utilities = in.readParcelable(ru.velrefen.domain.model.AccountPaymentStatus.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(total, flags);
        dest.writeParcelable(repair, flags);
        dest.writeParcelable(utilities, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SummaryAccountsStatus> CREATOR = new Creator<SummaryAccountsStatus>() {
        @Override
        public SummaryAccountsStatus createFromParcel(Parcel in) {
            return new SummaryAccountsStatus(in);
        }

        @Override
        public SummaryAccountsStatus[] newArray(int size) {
            return new SummaryAccountsStatus[size];
        }
    };
}
