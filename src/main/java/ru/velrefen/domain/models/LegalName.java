/*
 * Wraps one company legal name string so it can travel in a Parcel. An instance can also be built
 * empty with the public constructor and filled through the setter. That string is the only value
 * written to and read from the Parcel.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LegalName implements Parcelable {

    private String companyLegalName;

    //region Creator

    protected LegalName(Parcel in) {
        companyLegalName = in.readString();
    }

    public static final Creator<LegalName> CREATOR = new Creator<LegalName>() {
        @Override
        public LegalName createFromParcel(Parcel in) {
            return new LegalName(in);
        }

        @Override
        public LegalName[] newArray(int size) {
            return new LegalName[size];
        }
    };

    /**
     * The name stays null until setCompanyLegalName is called.
     */
    public LegalName() {
    }

    //endregion

    //region Public

    public String getCompanyLegalName() {
        return companyLegalName;
    }

    public void setCompanyLegalName(String companyLegalName) {
        this.companyLegalName = companyLegalName;
    }

    //endregion

    //region Parcelable

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyLegalName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //endregion
}
