/*
 * Bundles an account summary, a list of configuration items and a verified flag that may be null,
 * and carries them through Android Parcels. isVerified turns a null flag into false. writeToParcel
 * goes through isVerified, so a null flag is stored as 0. As a result, verified is never null
 * after unparcelling.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfigurationItemsList implements Parcelable {

    private SummaryAccountsStatus summary;

    private List<ConfigurationItem> configurationItems;

    private Boolean verified;

    public ConfigurationItemsList() {

    }

    @SuppressWarnings("PointlessBooleanExpression")
    public boolean isVerified() {
        // Returns false for both null and Boolean.FALSE. Only a non-null TRUE gives true.
        return verified == null ? false : verified == true;
    }

    public SummaryAccountsStatus getSummary() {
        return summary;
    }

    public List<ConfigurationItem> getConfigurationItems() {
        return configurationItems;
    }

    /**
     * Reads summary, configurationItems and verified in the order writeToParcel writes them.
     */
    protected ConfigurationItemsList(Parcel in) {
        summary = in.readParcelable(SummaryAccountsStatus.class.getClassLoader());
        // Each element is rebuilt through ConfigurationItem.CREATOR. A list that was written as
        // null comes back as null.
        configurationItems = in.createTypedArrayList(ConfigurationItem.CREATOR);
        verified = in.readByte() != 0;
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<ConfigurationItemsList> CREATOR = new Creator<ConfigurationItemsList>() {
        @Override
        public ConfigurationItemsList createFromParcel(Parcel in) {
            return new ConfigurationItemsList(in);
        }

        @Override
        public ConfigurationItemsList[] newArray(int size) {
            return new ConfigurationItemsList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a missing verified flag as false, matching isVerified.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(summary, flags);
        // Each element is written with its own writeToParcel, to be read back through
        // ConfigurationItem.CREATOR in the constructor.
        dest.writeTypedList(configurationItems);
        dest.writeByte((byte) (isVerified() ? 1 : 0));
    }
}
