/*
 * Carries whether the account system is enabled, together with its URL, as a Parcelable. The flag
 * is stored in the parcel as a byte, and the fields are read back in the order they were written.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountSystemSettings implements Parcelable {

    private boolean accountSystemEnable;
    private String url;

    public boolean isAccountSystemEnable() {
        return accountSystemEnable;
    }

    public String getUrl() {
        return url;
    }

    protected AccountSystemSettings(Parcel in) {
        // The boolean travels as a byte: any non-zero value reads as true, and writeToParcel
        // writes 1 or 0.
        accountSystemEnable = in.readByte() != 0;
        url = in.readString();
    }

    public static final Creator<AccountSystemSettings> CREATOR = new Creator<AccountSystemSettings>() {
        @Override
        public AccountSystemSettings createFromParcel(Parcel in) {
            return new AccountSystemSettings(in);
        }

        @Override
        public AccountSystemSettings[] newArray(int size) {
            return new AccountSystemSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (accountSystemEnable ? 1 : 0));
        dest.writeString(url);
    }
}
