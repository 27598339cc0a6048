/*
 * Pairs an AutoPayment with a PersonalAccount in one mutable holder. The constructor sets both
 * fields, and either can be swapped later through its setter without touching the other.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.PersonalAccount;

public class AutoPaymentInfo {
    private AutoPayment autoPayment;
    private PersonalAccount personalAccount;

    public AutoPaymentInfo(AutoPayment autoPayment, PersonalAccount personalAccount) {
        this.autoPayment = autoPayment;
        this.personalAccount = personalAccount;
    }

    public AutoPayment getAutoPayment() {
        return autoPayment;
    }

    public void setAutoPayment(AutoPayment autoPayment) {
        this.autoPayment = autoPayment;
    }

    public PersonalAccount getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(PersonalAccount personalAccount) {
        this.personalAccount = personalAccount;
    }

    @Override
    public String toString() {
        // Builds the text from each field's own toString. A null field prints as "null" through
        // string concatenation instead of throwing.
        return "AutoPaymentInfo{" +
                "autoPayment=" + autoPayment +
                ", personalAccount=" + personalAccount +
                '}';
    }
}
