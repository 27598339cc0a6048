/*
 * Mutable holder for a single personal account, with no logic beyond its getter and setter.
 */
package ru.velrefen.domain.models_old;

public class PaymentStatistics {

    private PersonalAccount personalAccount;

    public PersonalAccount getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(PersonalAccount personalAccount) {
        this.personalAccount = personalAccount;
    }

}
