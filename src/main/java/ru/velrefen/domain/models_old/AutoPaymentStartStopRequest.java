/*
 * Carries an auto-payment id and an email address as a plain request object with getters and
 * setters.
 */
package ru.velrefen.domain.models_old;

public class AutoPaymentStartStopRequest {
    private int autoPaymentId;
    private String email;

    /**
     * Both values are stored as given, with no checks on the id or the email.
     */
    public AutoPaymentStartStopRequest(int autoPaymentId, String email) {
        this.autoPaymentId = autoPaymentId;
        this.email = email;
    }

    public int getAutoPaymentId() {
        return autoPaymentId;
    }

    public void setAutoPaymentId(int autoPaymentId) {
        this.autoPaymentId = autoPaymentId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
