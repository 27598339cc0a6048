/*
 * Describes a fiscal receipt sent with a payment: taxation system, buyer contact and a list of
 * positions. The class has setters only, and generateReceipt sets all four fields in one call.
 * ReceiptPosition fixes the payment method and caps the length of the item name.
 */
package ru.velrefen.domain.models;

import java.io.Serializable;
import java.util.List;

public class PaymoReceipt implements Serializable {
    private int taxationSystem;
    private String contactPhone;
    private String contactEmail;
    /**
     * The list is stored by reference, so later changes the caller makes to that same list show up
     * in the receipt.
     */
    private List<ReceiptPosition> positions;

    public void setTaxationSystem(int taxationSystem) {
        this.taxationSystem = taxationSystem;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setPositions(List<ReceiptPosition> positions) {
        this.positions = positions;
    }

    public static class ReceiptPosition implements Serializable {
        private String name;
        private int quantity;
        private int tax;
        private double amount;
        private int paymentSubject;
        private int paymentMethod;

        /** "Платеж за предмет расчета передается товар" */
        public static final int PAYMENT_SUBJECT_GOODS = 1;

        /** "Платеж за предмет расчета передается услуга" */
        public static final int PAYMENT_SUBJECT_SERVICE = 4;

        private static final int MAX_NAME_LENGTH = 128;

        /**
         * Names longer than 128 UTF-16 chars are cut to their first 128, and a null name passes
         * through unchanged. paymentMethod is always 4, whatever the arguments.
         */
        public ReceiptPosition(String name, int quantity, int tax, double amount, int paymentSubject) {
            this.paymentMethod = 4; // 4 - полный расчет
            this.name = (name != null && name.length() > MAX_NAME_LENGTH) ? name.substring(0, MAX_NAME_LENGTH) : name;
            this.quantity = quantity;
            this.tax = tax;
            this.amount = amount;
            this.paymentSubject = paymentSubject;
        }
    }

    public static PaymoReceipt generateReceipt(int taxationSystem, String contactPhone,
                                               String contactEmail, List<ReceiptPosition> positions) {
        var receipt = new PaymoReceipt();
        receipt.setTaxationSystem(taxationSystem);
        receipt.setContactPhone(contactPhone);
        receipt.setContactEmail(contactEmail);
        receipt.setPositions(positions);
        return receipt;
    }

}
