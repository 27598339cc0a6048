/*
 * Groups a basic configuration item, lists of operation and owner items, and a verified flag, and
 * makes the group Parcelable. Only basicConfigurationItem and verified are written to and read
 * from the parcel, and nothing else in this class touches the two lists.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ConfigurationItems implements Parcelable {

    private ConfigurationItem basicConfigurationItem;

    private ArrayList<ConfigurationItem> operationConfigurationItems;

    private ArrayList<ConfigurationItem> ownerConfigurationItems;

    private Boolean verified;

    public ConfigurationItems() {

    }

    /**
     * Reads the basic item first and then one byte for verified, matching writeToParcel. Any
     * nonzero byte means true. The two lists are not assigned here.
     */
    protected ConfigurationItems(Parcel in) {
        basicConfigurationItem = in.readParcelable(ConfigurationItem.class.getClassLoader());
        verified = in.readByte() != 0;
    }

    public ConfigurationItem getBasicConfigurationItem() {
        return basicConfigurationItem;
    }

    @SuppressWarnings("WeakerAccess")
    public static final Creator<ConfigurationItems> CREATOR = new Creator<ConfigurationItems>() {
        @Override
        public ConfigurationItems createFromParcel(Parcel in) {
            return new ConfigurationItems(in);
        }

        @Override
        public ConfigurationItems[] newArray(int size) {
            return new ConfigurationItems[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(basicConfigurationItem, flags);
        // Stores verified as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (verified ? 1 : 0));
    }
}
