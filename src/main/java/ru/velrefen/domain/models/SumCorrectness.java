/*
 * Wraps a single flag saying whether a sum is correct, parcelled as one byte; instances are only
 * built from a Parcel through CREATOR.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SumCorrectness implements Parcelable {

    private boolean isSumCorrect;

    protected SumCorrectness(Parcel in) {
        // Any nonzero byte reads as true, while writeToParcel writes 1 for true and 0 for false.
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
