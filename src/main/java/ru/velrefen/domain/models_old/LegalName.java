/*
 * Wraps a company's legal name in a Parcelable so it can be passed between components. The single
 * string is all that goes into the parcel.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

public class LegalName implements Parcelable {
    private String companyLegalName;

    public LegalName() {
    }

    public String getCompanyLegalName() {
        return companyLegalName;
    }

    public void setCompanyLegalName(String companyLegalName) {
        this.companyLegalName = companyLegalName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyLegalName);
    }

    /**
     * Reads the one string writeToParcel writes; any added field must be written and read in the
     * same order.
     */
    protected LegalName(Parcel in) {
        this.companyLegalName = in.readString();
    }

    public static final Parcelable.Creator<LegalName> CREATOR = new Parcelable.Creator<LegalName>() {
        @Override
        public LegalName createFromParcel(Parcel source) {
            return new LegalName(source);
        }

        @Override
        public LegalName[] newArray(int size) {
            return new LegalName[size];
        }
    };
}
