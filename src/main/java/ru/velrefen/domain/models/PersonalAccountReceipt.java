/*
 * Holds one receipt of a personal account (id, creation and receipt date strings, a status and an
 * attached file) and passes it through parcels. The receipt date string is parsed to a Date
 * through DatesHelper on each call. The file is prepared by setReceiptUrl whenever it is read.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import ru.velrefen.helpers.DatesHelper;

public class PersonalAccountReceipt implements Parcelable {

    private int id;

    private String creationDate;

    private String receiptDate;

    private String receiptStatus;

    private HashAttachment receiptFile;

    public PersonalAccountReceipt() {
    }

    /**
     * The read order must match writeToParcel: id, creationDate, receiptDate, receiptStatus, then
     * the file.
     */
    protected PersonalAccountReceipt(Parcel in) {
        id = in.readInt();
        creationDate = in.readString();
        receiptDate = in.readString();
        receiptStatus = in.readString();
        receiptFile = in.readParcelable(HashAttachment.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(creationDate);
        dest.writeString(receiptDate);
        dest.writeString(receiptStatus);
        dest.writeParcelable(receiptFile, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonalAccountReceipt> CREATOR = new Creator<PersonalAccountReceipt>() {
        @Override
        public PersonalAccountReceipt createFromParcel(Parcel in) {
            return new PersonalAccountReceipt(in);
        }

        @Override
        public PersonalAccountReceipt[] newArray(int size) {
            return new PersonalAccountReceipt[size];
        }
    };

    /**
     * Calls setReceiptUrl on the stored attachment at every read, so the same object is updated in
     * place and then returned. A null file is returned as null without the call.
     */
    public HashAttachment getReceiptFile() {
        if (receiptFile != null)
            receiptFile.setReceiptUrl();
        return receiptFile;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getReceiptDate() {
        return DatesHelper.initDateReceipt(this.receiptDate);
    }

    public void setReceiptFile(HashAttachment receiptFile) {
        this.receiptFile = receiptFile;
    }
}
