/*
 * Pairs an AutoPayment with a PersonalAccount in one mutable holder. Both references can be
 * swapped through setters, and neither is checked for null.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.domain.models_old.AutoPayment;
import ru.velrefen.domain.models_old.PersonalAccount;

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

    /**
     * Relies on each object's own toString, and a missing one prints as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "AutoPaymentInfo{" +
                "autoPayment=" + autoPayment +
                ", personalAccount=" + personalAccount +
                '}';
    }
}
