/*
 * Groups payment status data for three accounts (total, repair and utilities), any of which may be
 * null. The getters turn stored data into AccountPaymentStatus through mapToDomain, building a new
 * object on every call. The debt checks read the stored data directly. addInfoDebtor changes the
 * stored data, so getter results after it carry the new flag.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryAccountsStatus implements Parcelable {

    private AccountPaymentStatusData total;
    private AccountPaymentStatusData repair;
    private AccountPaymentStatusData utilities;

    public SummaryAccountsStatus() { }

    /**
     * Copies status, sum, items, payment info, type string and debtor flag into a new
     * AccountPaymentStatus; null data gives null, so each getter can return null.
     */
    public AccountPaymentStatus mapToDomain(AccountPaymentStatusData statusData) {
        if (statusData == null) {
            return null;
        }
        return new AccountPaymentStatus(
                statusData.getStatus(),
                statusData.getSum(),
                statusData.getItems(),
                statusData.getPaymoInfo(),
                statusData.getTypeString(),
                statusData.isDebtor()
        );
    }

    /**
     * Sets the same debtor flag on every account that is present and skips null ones.
     */
    public void addInfoDebtor(final boolean isDebtor) {
        if (total != null) {
            total.setIsDebtor(isDebtor);
        }
        if (repair != null) {
            repair.setIsDebtor(isDebtor);
        }
        if (utilities != null) {
            utilities.setIsDebtor(isDebtor);
        }
    }

    /**
     * True when at least one of the three accounts is present.
     */
    public boolean isAvailable() {
        return total != null || repair != null || utilities != null;
    }

    public AccountPaymentStatus getTotal() {
        return mapToDomain(total);
    }

    public AccountPaymentStatus getRepair() {
        return mapToDomain(repair);
    }

    /**
     * A missing account counts as no debt; only a present, unpaid account counts as a debt.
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

    public AccountPaymentStatus getUtilities() {
        return mapToDomain(utilities);
    }

    /**
     * Must read total, repair and utilities in the same order writeToParcel writes them.
     */
    protected SummaryAccountsStatus(Parcel in) {
        total = in.readParcelable(AccountPaymentStatus.class.getClassLoader());
        repair = in.readParcelable(AccountPaymentStatus.class.getClassLoader());
        utilities = in.readParcelable(AccountPaymentStatus.class.getClassLoader());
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
