/*
 * Exposes a read-only solved flag and a count, filled only by reading a Parcel and written back as
 * a flag byte followed by an int.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestsNotification implements Parcelable {

    private boolean solved;
    private int count;

    /**
     * Reads the byte first, where nonzero means solved, then the int, the same order writeToParcel
     * uses.
     */
    protected RequestsNotification(Parcel in) {
        solved = in.readByte() != 0;
        count = in.readInt();
    }

    public static final Creator<RequestsNotification> CREATOR = new Creator<RequestsNotification>() {
        @Override
        public RequestsNotification createFromParcel(Parcel in) {
            return new RequestsNotification(in);
        }

        @Override
        public RequestsNotification[] newArray(int size) {
            return new RequestsNotification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (solved ? 1 : 0));
        dest.writeInt(count);
    }

    public boolean isSolved() {
        return solved;
    }

    public int getCount() {
        return count;
    }
}
