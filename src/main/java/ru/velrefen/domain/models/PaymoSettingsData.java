/*
 * Gathers everything sent to start a payment: app and tenant data, payment and service type,
 * amount, optional bill and configuration item ids, payer and recipient requisites, a payment
 * token and an email. Fields are filled through setters, and both enums are stored as their names.
 * SerializedName sets the Gson keys for the uppercase requisite fields, the MD value and the
 * token. The object can also be passed between components as a Parcelable.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.velrefen.domain.models.request.PaymentToken;

public class PaymoSettingsData implements Parcelable {

    private String appVersion;
    private String platform;
    private String tenantToken;

    /**
     * Holds the enum constant's name rather than the enum itself, e.g.
     * PaymentTypes.COMMON_UTILITIES is held as "COMMON_UTILITIES".
     */
    private String paymentType;
    private long sum;
    private boolean rebill;
    /**
     * Boxed Long, so null can mean there is no bill or no configuration item. The parcel code
     * writes a presence byte before each of these.
     */
    private Long billId;
    private Long configurationItemId;
    private String serviceType;
    private String phone;
    private String ls;

    /**
     * Gson uses these uppercase names as JSON keys instead of the field names. Changing them
     * changes the keys in the serialized data.
     */
    @SerializedName("PAYER_NAME")
    private String payerName;

    @SerializedName("PAYER_ADDRESS")
    private String payerAddress;

    @SerializedName("PAY_PERIOD")
    private String payPeriod;

    @SerializedName("PAY_DESTINATION")
    private String payDestination;

    @SerializedName("PAY_NAME")
    private String payName;

    @SerializedName("PAY_INN")
    private String payInn;

    @SerializedName("PAY_ACCOUNT")
    private String payAccount;

    @SerializedName("PAY_BANK")
    private String payBank;

    @SerializedName("PAY_KOR")
    private String payKor;

    @SerializedName("PAY_BIK")
    private String payBik;

    @SerializedName("PAY_KPP")
    private String payKpp;

    @SerializedName("paymoPaymentMD")
    private String paymoPaymentMD;

    @SerializedName("googlePaymentToken")
    private PaymentToken paymentToken;

    private String email;

    /**
     * Leaves paymentType null, along with every other field.
     */
    public PaymoSettingsData() {
    }

    /**
     * Sets only the payment type, stored as the constant's name. A null type throws
     * NullPointerException from name(), and the same holds in setPaymentType and setServiceType.
     */
    public PaymoSettingsData(PaymentTypes type) {
        this.paymentType = type.name();
    }

    /**
     * Reads fields in the order writeToParcel writes them. Any insert or reorder has to be
     * mirrored there, or the remaining strings land in the wrong fields.
     */
    protected PaymoSettingsData(Parcel in) {
        appVersion = in.readString();
        platform = in.readString();
        tenantToken = in.readString();
        paymentType = in.readString();
        sum = in.readLong();
        rebill = in.readByte() != 0;
        // A 0 byte means the Long was null and no long follows; a 1 byte means a long value comes
        // next. This matches the marker that writeToParcel writes.
        if (in.readByte() == 0) {
            billId = null;
        } else {
            billId = in.readLong();
        }
        if (in.readByte() == 0) {
            configurationItemId = null;
        } else {
            configurationItemId = in.readLong();
        }
        serviceType = in.readString();
        phone = in.readString();
        ls = in.readString();
        payerName = in.readString();
        payerAddress = in.readString();
        payPeriod = in.readString();
        payDestination = in.readString();
        payName = in.readString();
        payInn = in.readString();
        payAccount = in.readString();
        payBank = in.readString();
        payKor = in.readString();
        payBik = in.readString();
        payKpp = in.readString();
        paymentToken = in.readParcelable(PaymentToken.class.getClassLoader());
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appVersion);
        dest.writeString(platform);
        dest.writeString(tenantToken);
        dest.writeString(paymentType);
        dest.writeLong(sum);
        dest.writeByte((byte) (rebill ? 1 : 0));
        // The marker byte before the value lets the reader restore null, which a bare writeLong
        // cannot carry.
        if (billId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(billId);
        }
        if (configurationItemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(configurationItemId);
        }
        dest.writeString(serviceType);
        dest.writeString(phone);
        dest.writeString(ls);
        dest.writeString(payerName);
        dest.writeString(payerAddress);
        dest.writeString(payPeriod);
        dest.writeString(payDestination);
        dest.writeString(payName);
        dest.writeString(payInn);
        dest.writeString(payAccount);
        dest.writeString(payBank);
        dest.writeString(payKor);
        dest.writeString(payBik);
        dest.writeString(payKpp);
        // The token is written through its own Parcelable code and restored using PaymentToken's
        // class loader.
        dest.writeParcelable(paymentToken, flags);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTenantToken(String tenantToken) {
        this.tenantToken = tenantToken;
    }

    public void setPaymentType(PaymentTypes type) {
        this.paymentType = type.name();
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    public void setRebill(boolean rebill) {
        this.rebill = rebill;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setConfigurationItemId(Long configurationItemId) {
        this.configurationItemId = configurationItemId;
    }

    /**
     * Keeps the service type as its name string, e.g. ServiceTypes.REPAIR is held as "REPAIR".
     */
    public void setServiceType(ServiceTypes type) {
        this.serviceType = type.name();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLs(String ls) {
        this.ls = ls;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
    }

    public void setPayPeriod(String payPeriod) {
        this.payPeriod = payPeriod;
    }

    public void setPayDestination(String payDestination) {
        this.payDestination = payDestination;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayInn(String payInn) {
        this.payInn = payInn;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPayBank(String payBank) {
        this.payBank = payBank;
    }

    public void setPayKor(String payKor) {
        this.payKor = payKor;
    }

    public void setPayBik(String payBik) {
        this.payBik = payBik;
    }

    public void setPayKpp(String payKpp) {
        this.payKpp = payKpp;
    }

    public void setPaymentToken(PaymentToken paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPaymoPaymentMD(String paymoPaymentMD) {
        this.paymoPaymentMD = paymoPaymentMD;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * These constant names are what ends up in paymentType, so renaming a constant changes the
     * value that is stored and serialized.
     */
    public enum PaymentTypes {
        BILL,
        PERSONAL_ACCOUNT,
        OPEN_REQUISITES,
        COMMON_BY_ACCOUNTS,
        COMMON_UTILITIES,
        COMMON_REPAIRS,
    }

    /**
     * As with PaymentTypes, these names become the stored serviceType text.
     */
    public enum ServiceTypes {
        UTILITIES,
        UTILITIES_WITH_INSURANCE,
        REPAIR,
    }

    public static final Creator<PaymoSettingsData> CREATOR = new Creator<PaymoSettingsData>() {
        @Override
        public PaymoSettingsData createFromParcel(Parcel in) {
            return new PaymoSettingsData(in);
        }

        @Override
        public PaymoSettingsData[] newArray(int size) {
            return new PaymoSettingsData[size];
        }
    };
}
