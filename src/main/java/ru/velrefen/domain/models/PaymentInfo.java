/*
 * Carries the choices for one payment in progress: which service is paid, which payment system
 * handles it, the balance in hundredths, the rebill flag and an email. It is Parcelable so it can
 * be passed between screens. Both enums are written by ordinal, so the order of their constants is
 * part of the parcel format.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.velrefen.R;

public class PaymentInfo implements Parcelable {
    /**
     * Each constant keeps a string resource id for its label, and BULK_UTILITIES_PAYMENT reuses
     * the UTILITIES label.
     */
    public enum Type{
        REPAIR(R.string.payment_type_repair),
        UTILITIES(R.string.payment_type_utilities),
        UTILITIES_WITH_INSURANCE(R.string.payment_type_utilities_with_insurance),
        INVOICE(R.string.payment_type_invoices),
        OPEN_REQUISITES(R.string.payment_type_qr),
        BULK_TOTAL_PAYMENT(R.string.payment_type_utilities_and_repair),
        BULK_UTILITIES_PAYMENT(R.string.payment_type_utilities),
        BULK_REPAIR_PAYMENT(R.string.payment_type_bulk_repair);

        private int descResId;

        Type(int descResId) {
            this.descResId = descResId;
        }

        public int getDescriptionResId() {
            return descResId;
        }
    }

    public enum PaymentSystem {
        PAYMO,
        RBS,
    }

    private Type serviceType;
    private PaymentSystem paymentSystem;
    private long balance;
    private boolean rebill;
    private String email;

    /**
     * Only this constructor defaults to PAYMO. An instance restored from a parcel keeps whatever
     * was written, including null.
     */
    public PaymentInfo() {
        paymentSystem = PaymentSystem.PAYMO;
    }

    protected PaymentInfo(Parcel in) {
        int tmpServiceType = in.readInt();
        // -1 marks null; any other int is an index into values(). Inserting or reordering Type
        // constants would make earlier parcels decode to a different type.
        this.serviceType = tmpServiceType == -1 ? null : Type.values()[tmpServiceType];
        this.balance = in.readLong();
        // rebill travels as a single byte, 1 for true and 0 for false.
        this.rebill = in.readByte() != 0;
        this.email = in.readString();
        int tmpPayType = in.readInt();
        this.paymentSystem = tmpPayType == -1 ? null : PaymentSystem.values()[tmpPayType];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.serviceType == null ? -1 : this.serviceType.ordinal());
        dest.writeLong(this.balance);
        dest.writeByte((byte) (this.rebill ? 1 : 0));
        dest.writeString(this.email);
        dest.writeInt(this.paymentSystem != null ? this.paymentSystem.ordinal() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel source) {
            return new PaymentInfo(source);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    public Type getServiceType() {
        return serviceType;
    }

    public void setServiceType(Type serviceType) {
        this.serviceType = serviceType;
    }

    public PaymentSystem getPaymentSystem() {
        return paymentSystem;
    }

    public void setPaymentSystem(PaymentSystem system) {
        this.paymentSystem = system;
    }

    public boolean isBalanceNegative() {
        return balance < 0;
    }

    public long getBalance() {
        return balance;
    }

    public long getAbsoluteBalance() {
        return Math.abs(balance);
    }

    /**
     * Stores the value as given, taken to be already in hundredths. An int argument such as 100
     * also binds to this overload and stays 100.
     */
    public void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * Converts whole units to hundredths with rounding, e.g. 12.34 becomes 1234 and -5.5 becomes
     * -550.
     */
    public void setBalance(double balance) {
        this.balance = Math.round(balance * 100);
    }

    public boolean getRebill() {
        return rebill;
    }

    public void setRebill(boolean rebill) {
        this.rebill = rebill;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
