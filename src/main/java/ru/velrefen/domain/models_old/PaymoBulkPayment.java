/*
 * Serializable payment request built from a configuration item's personal account and address,
 * plus a payer name, a payment type and a sum. Field names map to serialised keys as they stand,
 * except paymentType, which Gson writes as "payment-type".
 */
package ru.velrefen.domain.models_old;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymoBulkPayment implements Serializable {

    private String sum;
    private String accountSystemId;
    private String fio;
    @SerializedName("payment-type")
    private String paymentType;
    /**
     * Filled from the personal account's number by generatePayment.
     */
    private String ls;
    private String address;

    /**
     * The configuration item must have a personal account and an address, because both are
     * dereferenced. The sum is stored as String.valueOf(double), so 1500 becomes "1500.0", and
     * very small or very large values use exponent notation.
     */
    public static PaymoBulkPayment generatePayment(ConfigurationItem configurationItem, String paymentType, double sum, String fio) {
        PaymoBulkPayment payment = new PaymoBulkPayment();
        payment.setSum(String.valueOf(sum));
        payment.setAccountSystemId(configurationItem.getPersonalAccount().getSystemId());
        payment.setLs(configurationItem.getPersonalAccount().getNumber());
        payment.setFio(fio);
        payment.setPaymentType(paymentType);
        payment.setAddress(configurationItem.getAddress().getLocation());
        return payment;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getAccountSystemId() {
        return accountSystemId;
    }

    public void setAccountSystemId(String accountSystemId) {
        this.accountSystemId = accountSystemId;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getLs() {
        return ls;
    }

    public void setLs(String ls) {
        this.ls = ls;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
