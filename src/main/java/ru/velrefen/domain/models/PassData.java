/*
 * Carries a pass's id, blocked flag and blocking reason as a Parcelable, with getters only. The
 * Parcel constructor and writeToParcel handle the three values in the same order, so a new field
 * must go in the same position in both.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PassData implements Parcelable {
    private int id;
    private boolean blocked;
    private String blockingReason;

    //region CREATOR

    protected PassData(Parcel in) {
        id = in.readInt();
        // The boolean travels as a byte. writeToParcel writes 1 for blocked and 0 otherwise, and
        // any nonzero byte reads back as true.
        blocked = in.readByte() != 0;
        blockingReason = in.readString();
    }

    public static final Creator<PassData> CREATOR = new Creator<PassData>() {
        @Override
        public PassData createFromParcel(Parcel in) {
            return new PassData(in);
        }

        @Override
        public PassData[] newArray(int size) {
            return new PassData[size];
        }
    };

    //endregion

    //region PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeString(blockingReason);
    }

    //endregion

    //region GETTERS

    public int getId() {
        return id;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public String getBlockingReason() {
        return blockingReason;
    }

    //endregion
}
