/*
 * Parcelable record of a pass's id and whether it is blocked, together with the reason. Here
 * instances are created only from a Parcel, whose constructor reads the id, the blocked flag and
 * the reason in the same order writeToParcel writes them.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class PassData implements Parcelable {

    private int id;
    private boolean blocked;
    private String blockingReason;

    public int getId() {
        return id;
    }

    protected PassData(Parcel in) {
        id = in.readInt();
        // The flag travels as one byte: 1 for blocked and 0 otherwise.
        blocked = in.readByte() != 0;
        blockingReason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeString(blockingReason);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public boolean isBlocked() {
        return blocked;
    }

    public String getBlockingReason() {
        return blockingReason;
    }
}
