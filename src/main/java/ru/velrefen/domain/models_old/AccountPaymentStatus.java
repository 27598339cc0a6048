/*
 * Holds a personal account's payment status, total sum, configuration items, terminal data, a raw
 * type string and a nullable debtor flag, and passes them between Android components as a
 * Parcelable. The Parcel constructor has to read fields in the same order writeToParcel writes
 * them: status, sum, items, terminal, type, then the debtor byte. getType converts the raw type
 * string into a PaymentInfoServiceType each time it is called, and the string itself has no
 * getter.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.velrefen.data.model.ClientTerminal;
import ru.velrefen.domain.model.PaymentInfoServiceType;

public class AccountPaymentStatus implements Parcelable {

    private String status;
    private double sum;
    private List<ConfigurationItem> items;
    /**
     * The JSON key is "terminal" but the field keeps its own name, and the SerializedName
     * annotation links the two for Gson.
     */
    @SerializedName("terminal")
    private ClientTerminal paymoInfo;
    private String type;
    /**
     * Boxed so an absent value stays null instead of defaulting to false.
     */
    private Boolean isDebtor;

    public AccountPaymentStatus() {
    }

    public AccountPaymentStatus(String status, double sum, List<ConfigurationItem> items, ClientTerminal paymoInfo, String type, Boolean isDebtor) {
        this.status = status;
        this.sum = sum;
        this.items = items;
        this.paymoInfo = paymoInfo;
        this.type = type;
        this.isDebtor = isDebtor;
    }

    protected AccountPaymentStatus(Parcel in) {
        status = in.readString();
        sum = in.readDouble();
        items = in.createTypedArrayList(ConfigurationItem.CREATOR);
        paymoInfo = in.readParcelable(ClientTerminal.class.getClassLoader());
        type = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte debtorFlag = in.readByte();
        // Any byte other than 0 or 1 decodes as false. For example, 2 decodes as false.
        isDebtor = debtorFlag == 0 ? null : debtorFlag == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeDouble(sum);
        dest.writeTypedList(items);
        dest.writeParcelable(paymoInfo, flags);
        dest.writeString(type);
        // The nested ternary encodes all three states. For example, Boolean.FALSE writes 2, which
        // the Parcel constructor reads back as false.
        dest.writeByte((byte) (isDebtor == null ? 0 : (isDebtor ? 1 : 2)));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountPaymentStatus> CREATOR = new Creator<AccountPaymentStatus>() {
        @Override
        public AccountPaymentStatus createFromParcel(Parcel in) {
            return new AccountPaymentStatus(in);
        }

        @Override
        public AccountPaymentStatus[] newArray(int size) {
            return new AccountPaymentStatus[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public double getSum() {
        return sum;
    }

    public List<ConfigurationItem> getItems() {
        return items;
    }

    /**
     * Compares the stored string exactly and case-sensitively against five known codes. A null
     * type or any other string returns null, so callers must handle a null result.
     */
    public PaymentInfoServiceType getType() {
        if ("MASSIVE_TOTAL".equals(type)) {
            return PaymentInfoServiceType.BULK_TOTAL_PAYMENT;
        } else if ("MASSIVE_UTILITIES".equals(type)) {
            return PaymentInfoServiceType.BULK_UTILITIES_PAYMENT;
        } else if ("MASSIVE_REPAIRS".equals(type)) {
            return PaymentInfoServiceType.BULK_REPAIR_PAYMENT;
        } else if ("SINGLE_UTILITY".equals(type)) {
            return PaymentInfoServiceType.UTILITIES;
        } else if ("SINGLE_REPAIR".equals(type)) {
            return PaymentInfoServiceType.REPAIR;
        }
        return null;
    }

    public ClientTerminal getPaymoInfo() {
        return paymoInfo;
    }

    public Boolean isDebtor() {
        return isDebtor;
    }

    public void setIsDebtor(Boolean isDebtor) {
        this.isDebtor = isDebtor;
    }
}
