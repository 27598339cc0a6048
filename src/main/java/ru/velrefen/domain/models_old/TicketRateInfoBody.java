/*
 * Wraps one boolean value, set in the constructor and not exposed by any getter.
 */
package ru.velrefen.domain.models_old;

public class TicketRateInfoBody {

    private boolean value;

    public TicketRateInfoBody(boolean value) {
        this.value = value;
    }
}
