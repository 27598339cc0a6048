/*
 * Carries a flag saying whether an account system is enabled, plus its URL, through a Parcel, with
 * the boolean stored as a byte.
 */
package ru.velrefen.domain.models_old;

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
        // Any nonzero byte counts as enabled, although writeToParcel only ever writes 1 or 0.
        accountSystemEnable = in.readByte() != 0;
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (accountSystemEnable ? 1 : 0));
        // Must come after the flag byte to match the read order in the Parcel constructor.
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
