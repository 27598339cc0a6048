/*
 * Wraps one read-only flag that says whether a sum is correct, filled from a Parcel and parcelled
 * as a single byte.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class SumCorrectness implements Parcelable {

    private boolean isSumCorrect;

    protected SumCorrectness(Parcel in) {
        // Any nonzero byte reads back as true, and writeToParcel writes 1 or 0.
        isSumCorrect = in.readByte() != 0;
    }

    public static final Creator<SumCorrectness> CREATOR = new Creator<SumCorrectness>() {
        @Override
        public SumCorrectness createFromParcel(Parcel in) {
            return new SumCorrectness(in);
        }

        @Override
        public SumCorrectness[] newArray(int size) {
            return new SumCorrectness[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSumCorrect ? 1 : 0));
    }

    public boolean isSumCorrect() {
        return isSumCorrect;
    }
}
