/*
 * Holds one boolean set at construction; it has no getters.
 */
package ru.velrefen.domain.models;

public class TicketRateInfoBody {

    private boolean value;

    public TicketRateInfoBody(boolean value) {
        this.value = value;
    }
}
