/*
 * Mutable record of an account number, a utilities balance held as a nullable Long, and a date
 * kept as a string. All three values are set through the constructor and can be replaced later by
 * setters.
 */
package ru.velrefen.domain.models_old;

public class AccountData {
    private String accountNumber;
    private Long utilitiesBalance;
    private String date;

    /**
     * Stores the arguments as given without any checks, so any of them may be null.
     */
    public AccountData(String accountNumber, Long utilitiesBalance, String date) {
        this.accountNumber = accountNumber;
        this.utilitiesBalance = utilitiesBalance;
        this.date = date;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Long getUtilitiesBalance() {
        return utilitiesBalance;
    }

    public String getDate() {
        return date;
    }

    public void setUtilitiesBalance(Long utilitiesBalance) {
        this.utilitiesBalance = utilitiesBalance;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
