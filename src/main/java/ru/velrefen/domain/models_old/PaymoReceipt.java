/*
 * Serializable receipt holding a taxation system, a contact phone and email, and a list of
 * positions. Each position carries a name, quantity, tax, amount, payment method and subject.
 * generateReceipt fills all four receipt fields in one call. Positions are built through their
 * constructor, which caps the name length.
 */
package ru.velrefen.domain.models_old;

import java.io.Serializable;
import java.util.List;

public class PaymoReceipt implements Serializable {

    private int taxationSystem;
    private String contactPhone;
    private String contactEmail;
    /**
     * Holds the caller's list reference exactly as passed to setPositions.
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

    public static PaymoReceipt generateReceipt(int taxationSystem, String contactPhone, String contactEmail, List<ReceiptPosition> positions) {
        PaymoReceipt receipt = new PaymoReceipt();
        receipt.setTaxationSystem(taxationSystem);
        receipt.setContactPhone(contactPhone);
        receipt.setContactEmail(contactEmail);
        receipt.setPositions(positions);
        return receipt;
    }

    public static class ReceiptPosition implements Serializable {

        public static final int PAYMENT_SUBJECT_GOODS = 1;
        public static final int PAYMENT_SUBJECT_SERVICE = 4;


        private static final int MAX_NAME_LENGTH = 128;
        private String name; //название, до 128 символов
        private int quantity; //кол-во
        private int tax; //ставка налога
        private double amount; //сумма
        /**
         * The constructor does not set this field, so every position keeps the default of 4.
         */
        private int paymentMethod = 4; //признак способа расчета
        private int paymentSubject; //признак предмета расчета   1 - товар, 4 - услуга

        /**
         * Names longer than 128 characters are cut to the first 128 UTF-16 units, and a null name
         * is kept as null. The amount is stored as given, without rounding.
         */
        public ReceiptPosition(String name, int quantity, int tax, double amount, int paymentSubject) {
            if (name != null && name.length() > MAX_NAME_LENGTH) {
                name = name.substring(0, MAX_NAME_LENGTH);
            }
            this.name = name;
            this.quantity = quantity;
            this.tax = tax;
            this.amount = amount;
            this.paymentSubject = paymentSubject;
        }


    }
}
