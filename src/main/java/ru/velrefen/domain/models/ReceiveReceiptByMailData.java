/*
 * Holds a yes/no choice and an email address, both set through setters, and passes them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order: the flag as one byte first, then the email string.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiveReceiptByMailData implements Parcelable {

    private boolean value; // Получать ли квитанции на почту
    private String email;

    public ReceiveReceiptByMailData() {
    }

    public void setReceiveReceiptByMail(boolean value) {
        this.value = value;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    protected ReceiveReceiptByMailData(Parcel in) {
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
        value = in.readByte() != 0;
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (value ? 1 : 0));
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this field, which must be named CREATOR.
     */
    public static final Creator<ReceiveReceiptByMailData> CREATOR = new Creator<ReceiveReceiptByMailData>() {
        @Override
        public ReceiveReceiptByMailData createFromParcel(Parcel in) {
            return new ReceiveReceiptByMailData(in);
        }

        @Override
        public ReceiveReceiptByMailData[] newArray(int size) {
            return new ReceiveReceiptByMailData[size];
        }
    };
}
