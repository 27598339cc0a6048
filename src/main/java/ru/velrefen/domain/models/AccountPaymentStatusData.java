/*
 * Holds the same payment status fields as the domain model, but keeps the terminal commission in
 * its data-layer form, PaymentTerminalCommissionData. The commission is converted to the domain
 * PaymentTerminalCommission only when getPaymoInfo is called. It travels between components as a
 * Parcelable, with reading in the protected constructor mirroring writeToParcel field by field. It
 * also exposes the raw type string next to the mapped PaymentInfo.Type.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.velrefen.modern.data.model.PaymentTerminalCommission;

public class AccountPaymentStatusData implements Parcelable {

    public static final String STATUS_PAID = "PAID";
    public static final String STATUS_PAYMENT_WAITING = "PAYMENT_WAITING";

    private String status;
    private double sum;
    private List<ConfigurationItem> items;
    /**
     * Stored in data-layer form; callers only see it after conversion by getPaymoInfo.
     */
    private PaymentTerminalCommissionData paymoInfo;
    private String type;
    private Boolean isDebtor;

    public AccountPaymentStatusData() {
    }

    /**
     * Reads in the same order writeToParcel writes: status, sum, items, paymoInfo, type, then a
     * tri-state debtor byte.
     */
    protected AccountPaymentStatusData(Parcel in) {
        status = in.readString();
        sum = in.readDouble();
        items = in.createTypedArrayList(ConfigurationItem.CREATOR);
        paymoInfo = in.readParcelable(PaymentTerminalCommission.class.getClassLoader());
        type = in.readString();
        // written as 0 = null, 1 = true, 2 = false
        byte debtorByte = in.readByte();
        isDebtor = debtorByte == 0 ? null : debtorByte == 1;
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
        // becomes 2.
        dest.writeByte((byte) (isDebtor == null ? 0 : isDebtor ? 1 : 2));
    }

    public static final Creator<AccountPaymentStatusData> CREATOR = new Creator<AccountPaymentStatusData>() {
        @Override
        public AccountPaymentStatusData createFromParcel(Parcel in) {
            return new AccountPaymentStatusData(in);
        }

        @Override
        public AccountPaymentStatusData[] newArray(int size) {
            return new AccountPaymentStatusData[size];
        }
    };

    /**
     * Copies the six fields (id, type, offer URL, payment system, commission, minimum commission)
     * into a new domain object. The argument must not be null, which getPaymoInfo guarantees.
     */
    private PaymentTerminalCommission mapToDomain(PaymentTerminalCommissionData commission) {
        return new PaymentTerminalCommission(commission.getId(),
                commission.getType(),
                commission.getOfferUrl(),
                commission.getPaymentSystem(),
                commission.getCommission(),
                commission.getMinCommission());
    }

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
     * The check ignores case, and a null status yields false rather than an exception.
     */
    public boolean isPaid() {
        return "PAID".equalsIgnoreCase(status);
    }
    /**
     * Returns the type string unmapped, for callers that need values getType does not recognise.
     */
    public String getTypeString() {
     return type;
    }
    /**
     * Exact, case-sensitive mapping. For example, "SINGLE_REPAIR" maps to REPAIR, while an
     * unrecognised string or null maps to null.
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
        // Builds a new domain object on each call, so two calls return separate instances, and
        // changing one does not affect the stored data.
        return paymoInfo == null ? null : mapToDomain(paymoInfo);
    }

    public Boolean isDebtor() {
        return isDebtor;
    }

    public void setIsDebtor(Boolean debtor) {
        isDebtor = debtor;
    }

}
