/*
 * Holds two counters and carries them through Android Parcels as two ints.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

/*this is not debts of Account, but count of meters and bills with debts*/
public class Debts implements Parcelable {

    private int meters;

    private int bills;

    /**
     * Reads meters and then bills, the order writeToParcel writes them. Swapping the order on one
     * side only would silently exchange the two counts.
     */
    protected Debts(Parcel in) {
        meters = in.readInt();
        bills = in.readInt();
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<Debts> CREATOR = new Creator<Debts>() {
        @Override
        public Debts createFromParcel(Parcel in) {
            return new Debts(in);
        }

        @Override
        public Debts[] newArray(int size) {
            return new Debts[size];
        }
    };

    /**
     * Builds counts directly in code; the Parcel constructor is reserved for CREATOR.
     */
    public Debts(int meters, int bills) {
        this.meters = meters;
        this.bills = bills;
    }

    public int getMeters() {
        return meters;
    }

    public int getBills() {
        return bills;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: meters first, bills second.
        dest.writeInt(meters);
        dest.writeInt(bills);
    }
}
