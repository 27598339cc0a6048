/*
 * Holds an account's payment status, amount, configuration items, terminal commission info,
 * payment type and debtor flag, and moves it between Android components as a Parcelable. It can be
 * filled from JSON by Gson, which the SerializedName annotation shows, or built with the full
 * constructor. Parcel reading in the protected constructor and writing in writeToParcel must keep
 * the same field order. Callers get a paid check and a mapping from the raw type string to
 * PaymentInfo.Type.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.velrefen.modern.data.model.PaymentTerminalCommission;

public class AccountPaymentStatus implements Parcelable {

    /**
     * Raw status values; isPaid below compares against the literal "PAID" rather than this
     * constant.
     */
    public static final String STATUS_PAID = "PAID";
    public static final String STATUS_PAYMENT_WAITING = "PAYMENT_WAITING";

    private String status;
    private double sum;
    private List<ConfigurationItem> items;
    /**
     * The JSON key "terminal" is bound to this field, so renaming the field does not change how
     * the JSON is read.
     */
    @SerializedName("terminal")
    private PaymentTerminalCommission paymoInfo;
    private String type;
    /**
     * A boxed Boolean, so unknown (null) is kept apart from false; the parcel encoding below
     * preserves all three states.
     */
    private Boolean isDebtor;

    public AccountPaymentStatus() {
    }

    public AccountPaymentStatus(String status, double sum, List<ConfigurationItem> items, PaymentTerminalCommission paymoInfo, String type, Boolean isDebtor) {
        this.status = status;
        this.sum = sum;
        this.items = items;
        this.paymoInfo = paymoInfo;
        this.type = type;
        this.isDebtor = isDebtor;
    }

    /**
     * The reads must match the write order in writeToParcel exactly: status, sum, items,
     * paymoInfo, type, then the debtor byte.
     */
    protected AccountPaymentStatus(Parcel in) {
        status = in.readString();
        sum = in.readDouble();
        items = in.createTypedArrayList(ConfigurationItem.CREATOR);
        paymoInfo = in.readParcelable(PaymentTerminalCommission.class.getClassLoader());
        type = in.readString();
        // written as 0 = null, 1 = true, 2 = false
        byte isDebtorByte = in.readByte();
        isDebtor = isDebtorByte == 0 ? null : isDebtorByte == 1;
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
     * The check ignores case, so "paid" also counts as paid; a null status gives false instead of
     * throwing, because the literal is the receiver.
     */
    public boolean isPaid() {
        return "PAID".equalsIgnoreCase(status);
    }

    /**
     * Matching is exact and case-sensitive. For example, "MASSIVE_UTILITIES" maps to
     * BULK_UTILITIES_PAYMENT, while "massive_utilities", any other string or null falls through to
     * null, so callers must handle a null type.
     */
    public PaymentInfo.Type getType() {
        if ("MASSIVE_TOTAL".equals(type)) {
            return PaymentInfo.Type.BULK_TOTAL_PAYMENT;
        } else if ("MASSIVE_UTILITIES".equals(type)) {
            return PaymentInfo.Type.BULK_UTILITIES_PAYMENT;
        } else if ("MASSIVE_REPAIRS".equals(type)) {
            return PaymentInfo.Type.BULK_REPAIR_PAYMENT;
        } else if ("SINGLE_UTILITY".equals(type)) {
            return PaymentInfo.Type.UTILITIES;
        } else if ("SINGLE_REPAIR".equals(type)) {
            return PaymentInfo.Type.REPAIR;
        }
        return null;
    }

    public PaymentTerminalCommission getPaymoInfo() {
        return paymoInfo;
    }

    public Boolean isDebtor() {
        return isDebtor;
    }

    public void setIsDebtor(Boolean debtor) {
        isDebtor = debtor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeDouble(sum);
        dest.writeTypedList(items);
        dest.writeParcelable(paymoInfo, flags);
        dest.writeString(type);
        // Encodes the tri-state flag into one byte: null becomes 0, true becomes 1 and false
        // becomes 2. The reading constructor turns any non-zero byte other than 1 back into false.
        dest.writeByte((byte) (isDebtor == null ? 0 : isDebtor ? 1 : 2));
    }

}
