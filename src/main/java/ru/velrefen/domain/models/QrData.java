/*
 * Holds the fields of a payment receipt (recipient, purpose, payee tax number, bank details, payer
 * name and address, payment period and sum) and parcels them. It is filled through setters or from
 * a QrPayment, whose client data feeds the payer fields and whose company data feeds the bank and
 * recipient fields; the nested ReceiptFields enum matches text labels to these fields. The payment
 * period is kept as an MMyy or MMyyyy string, and the getters parse it back to a Date, falling
 * back to the previous month when it is missing or has another length. Most string getters turn
 * null into an empty string, but getRecipientName, getPurpose, getPayeeINN and getPersAcc return
 * the raw value.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class QrData implements Parcelable {
    /**
     * The pattern lengths, 4 and 6, also tell which pattern a stored period string uses.
     */
    private static final String shortFormat = "MMyy";
    private static final String longFormat = "MMyyyy";
    /**
     * Shared formatters for writing periods. They use the default locale, while
     * getOriginPaymPeriodDate builds an English-locale parser on each call.
     */
    private final static SimpleDateFormat shortDateFormat = new SimpleDateFormat(shortFormat);
    private final static SimpleDateFormat longDateFormat = new SimpleDateFormat(longFormat);

    private String name; //получатель
    private String purpose;
    private String payeeINN;
    private String personalAcc;
    private String bankName;
    private String bic;
    private String correspAcc;
    private String persAcc;
    private String paymPeriod;

    private String firstName;
    private String lastName;
    private String middleName;
    private String payerAddress;

    private long sum;

    public QrData() {

    }

    /**
     * The sum is copied first, so it is set even when the client or company data is missing.
     */
    public QrData(QrPayment payment) {
        setSum(payment.getPaymentSum());

        ClientData clientData = payment.getClientData();
        if (clientData != null) {
            // Splits on runs of whitespace into at most three parts, in the order last, first,
            // middle. For example, "A B C D" gives A, B and "C D", and a single word fills only
            // the last name.
            String[] fullNames = clientData.getFullName().split("\\s+", 3);
            if (fullNames.length > 0) {
                setLastName(fullNames[0]);
            }
            if (fullNames.length > 1) {
                setFirstName(fullNames[1]);
            }
            if (fullNames.length > 2) {
                setMiddleName(fullNames[2]);
            }
            setPayerAddress(clientData.getAddress());
            setPersAcc(clientData.getPersonalAccount());
            setPurpose(clientData.getDestination());

            // Formatted as MMyy, so the stored string is four characters long and setPaymPeriod
            // keeps it as is.
            Date paymentPeriod = clientData.getPaymentPeriod();
            setPaymPeriod(shortDateFormat.format(paymentPeriod));
        }

        // Bank details: the company recipient becomes the receipt's recipient name, and its itn
        // becomes the payee INN.
        CompanyData companyData = payment.getCompanyData();
        if (companyData != null) {
            setBankName(companyData.getBankName());
            setBic(companyData.getBic());
            setCorrespAcc(companyData.getCorrespondentAccount());
            setPersonalAcc(companyData.getCheckingAccount());
            setRecipientName(companyData.getRecipient());
            setPayeeINN(companyData.getItn());
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with persAcc and paymPeriod
     * after the name parts.
     */
    protected QrData(Parcel in) {
        this.name = in.readString();
        this.purpose = in.readString();
        this.payeeINN = in.readString();
        this.personalAcc = in.readString();
        this.bankName = in.readString();
        this.bic = in.readString();
        this.correspAcc = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.middleName = in.readString();
        this.payerAddress = in.readString();
        this.persAcc = in.readString();
        this.paymPeriod = in.readString();

        // A zero flag means the sum was 0 and no long follows.
        byte flag = in.readByte();
        if (flag == 0) {
            this.sum = 0;
        } else {
            this.sum = in.readLong();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.purpose);
        dest.writeString(this.payeeINN);
        dest.writeString(this.personalAcc);
        dest.writeString(this.bankName);
        dest.writeString(this.bic);
        dest.writeString(this.correspAcc);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.middleName);
        dest.writeString(this.payerAddress);
        dest.writeString(this.persAcc);
        dest.writeString(this.paymPeriod);

        // A zero sum writes only a 0 byte; otherwise the method writes 1 and then the long. For
        // example, 15000 writes 1 and 15000, while 0 writes 0, which the reader maps back to 0.
        if (this.sum == 0) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.sum);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrData> CREATOR = new Creator<QrData>() {
        @Override
        public QrData createFromParcel(Parcel source) {
            return new QrData(source);
        }

        @Override
        public QrData[] newArray(int size) {
            return new QrData[size];
        }
    };

    public String getRecipientName() {
        return name;
    }

    public void setRecipientName(String name) {
        this.name = name;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPayeeINN() {
        return payeeINN;
    }

    public void setPayeeINN(String payeeINN) {
        this.payeeINN = payeeINN;
    }

    /**
     * Returns an empty string when the field is null, as do the other getters that use
     * requireNonNullElse.
     */
    public String getPersonalAcc() {
        return Objects.requireNonNullElse(personalAcc, "");
    }

    public void setPersonalAcc(String personalAcc) {
        this.personalAcc = personalAcc;
    }

    public String getBankName() {
        return Objects.requireNonNullElse(bankName, "");
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBic() {
        return Objects.requireNonNullElse(bic, "");
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public String getCorrespAcc() {
        return Objects.requireNonNullElse(correspAcc, "");
    }

    public void setCorrespAcc(String correspAcc) {
        this.correspAcc = correspAcc;
    }

    public String getPersAcc() {
        return persAcc;
    }

    public void setPersAcc(String persAcc) {
        this.persAcc = persAcc;
    }

    public String getPayerAddress() {
        return Objects.requireNonNullElse(payerAddress, "");
    }

    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
    }

    public String getPaymPeriod() {
        return Objects.requireNonNullElse(paymPeriod, "");
    }

    /**
     * Chooses the pattern by string length: 4 characters parse as MMyy and 6 as MMyyyy. Null, any
     * other length or an unparseable string returns null.
     */
    public Date getOriginPaymPeriodDate() {
        if (paymPeriod != null) {
            String format = null;
            if (paymPeriod.length() == shortFormat.length()) {
                format = shortFormat;
            } else if (paymPeriod.length() == longFormat.length()) {
                format = longFormat;
            }
            if (format != null) {
                // SimpleDateFormat is lenient by default, so a month of 13 rolls into January of
                // the next year instead of failing.
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
                try {
                    return sdf.parse(paymPeriod);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Unlike getOriginPaymPeriodDate, this returns a date in every case. On failure it takes the
     * current time minus one month and also stores that month as MMyy, so later calls see the
     * stored value.
     */
    public Date getPaymPeriodDate() {
        Date paymPeriodDate = getOriginPaymPeriodDate();
        if (paymPeriodDate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -1);
            paymPeriodDate = calendar.getTime();

            String paymPeriod = shortDateFormat.format(paymPeriodDate);
            setPaymPeriod(paymPeriod); // если не удалось спарсить то устанавливаем предыдущий месяц
        }
        return paymPeriodDate;
    }

    /**
     * Keeps any string of length 4 or 6 without checking its digits, and replaces any other length
     * with the previous month in MMyy form. A null argument throws at the length check.
     */
    public void setPaymPeriod(String paymPeriod) {
        Date paymPeriodDate;
        if (paymPeriod.length() == shortFormat.length() || paymPeriod.length() == longFormat.length()) {
            this.paymPeriod = paymPeriod;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -1);
            paymPeriodDate = calendar.getTime();
            this.paymPeriod = shortDateFormat.format(paymPeriodDate);
        }
    }

    /**
     * Boxes the primitive field, so an unset sum reads as 0.
     */
    public Long getSum() {
        return Objects.requireNonNullElse(sum, 0L);
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    /**
     * Parses a text sum and stores its absolute value, so "-250" becomes 250. Null, empty or
     * non-numeric text leaves the current sum unchanged.
     */
    public void setSum(String sum) {
        if (!TextUtils.isEmpty(sum)) {
            try {
                this.sum = Math.abs(Long.parseLong(sum));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public String getFirstName() {
        return Objects.requireNonNullElse(firstName, "");
    }

    /**
     * Joins the last, first and middle names with single spaces, skipping empty parts. With only
     * firstName B set, the result is " B".
     */
    public String getFullUserName() {
        StringBuilder fullUserName = new StringBuilder();
        if (!TextUtils.isEmpty(lastName))
            fullUserName.append(lastName);
        if (!TextUtils.isEmpty(firstName))
            fullUserName.append(" ").append(firstName);
        if (!TextUtils.isEmpty(middleName))
            fullUserName.append(" ").append(middleName);
        return fullUserName.toString();
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return Objects.requireNonNullElse(lastName, "");
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return Objects.requireNonNullElse(middleName, "");
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Maps label text to receipt fields, with each constant keeping its label in qrCode.
     */
    public enum ReceiptFields {
        NAME("Name"),
        PURPOSE("Purpose"),
        PAYEE_INN("PayeeINN"),
        PERSONAL_ACC("PersonalAcc"),
        BANK_NAME("BankName"),
        BIC("BIC"),
        CORRESP_ACC("CorrespAcc"),
        PERS_ACC("persAcc"),
        PAYER_ADDRESS("payerAddress"),
        PAYM_PERIOD("paymPeriod"),
        SUM("Sum"),
        FIRST_NAME("firstName"),
        LAST_NAME("lastName"),
        MIDDLE_NAME("middleName"),
        UNDEFINED("");
        final String qrCode;

        ReceiptFields(String qrCode) {
            this.qrCode = qrCode;
        }

        /**
         * A linear, case-insensitive lookup over all constants, so "bic" and "BIC" both give BIC;
         * unmatched text gives UNDEFINED, and a null argument throws.
         */
        public static ReceiptFields getField(String qrCode) {
            for (ReceiptFields field : values()) {
                if (qrCode.equalsIgnoreCase(field.qrCode)) {
                    return field;
                }
            }
            return UNDEFINED;
        }
    }
}
