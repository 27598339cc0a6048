/*
 * Wraps a single PersonalAccount behind a getter and setter, with no other state and no logic.
 */
package ru.velrefen.domain.models;

public class PaymentStatistics {
    private PersonalAccount personalAccount;

    public PersonalAccount getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(PersonalAccount personalAccount) {
        this.personalAccount = personalAccount;
    }
}
