/*
 * Groups a basic configuration item, two lists of operation and owner items, and a verified flag.
 * Only the basic item and the flag go through the Parcel: writeToParcel writes the nested item and
 * then one byte, and the constructor reads them back in that order.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ConfigurationItems implements Parcelable {

    private ConfigurationItem basicConfigurationItem;
    private ArrayList<ConfigurationItem> operationConfigurationItems;
    private ArrayList<ConfigurationItem> ownerConfigurationItems;
    /**
     * Boxed, so it can be null before parcelling.
     */
    private Boolean verified;

    public ConfigurationItems() {
    }

    /**
     * The two lists are not read, so they are null after unparcelling; verified always comes back
     * as true or false, never null.
     */
    protected ConfigurationItems(Parcel in) {
        basicConfigurationItem = in.readParcelable(ConfigurationItem.class.getClassLoader());
        verified = in.readByte() != 0;
    }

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

    public ConfigurationItem getBasicConfigurationItem() {
        return basicConfigurationItem;
    }

    public ArrayList<ConfigurationItem> getOperationConfigurationItems() {
        return operationConfigurationItems;
    }

    public ArrayList<ConfigurationItem> getOwnerConfigurationItems() {
        return ownerConfigurationItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(basicConfigurationItem, flags);
        // A null verified is written as false.
        dest.writeByte((byte) (Boolean.TRUE.equals(verified) ? 1 : 0));
    }
}
