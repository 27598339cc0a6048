/*
 * One entry of a bulk payment, Serializable, with every value kept as a string. When serialized
 * with Gson, the payment type is written under the key "payment-type". generatePayment fills an
 * entry from a configuration item's personal account and address.
 */
package ru.velrefen.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymoBulkPayment implements Serializable {
    private String sum;
    private String accountSystemId;
    private String fio;
    @SerializedName("payment-type")
    private String paymentType;
    private String ls;
    private String address;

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

    /**
     * The sum is turned into text with String.valueOf, so 1500 becomes "1500.0" and 0.1 becomes
     * "0.1". The item, its personal account and its address are dereferenced without checks, so a
     * null at any step throws NullPointerException.
     */
    public static PaymoBulkPayment generatePayment(ConfigurationItem item, String paymentType, double sum, String fio){
        PaymoBulkPayment paymoBulkPayment = new PaymoBulkPayment();
        paymoBulkPayment.setSum(String.valueOf(sum));
        paymoBulkPayment.setAccountSystemId(item.getPersonalAccount().getSystemId());
        paymoBulkPayment.setLs(item.getPersonalAccount().getNumber());
        paymoBulkPayment.setFio(fio);
        paymoBulkPayment.setPaymentType(paymentType);
        paymoBulkPayment.setAddress(item.getAddress().getLocation());
        return paymoBulkPayment;
    }
}
