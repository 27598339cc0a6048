/*
 * Holds an id and a position, and exposes only the position through a getter.
 */
package ru.velrefen.domain.models_old;

public class Contact {
    private long id;
    private String position;

    public String getPosition() {
        return position;
    }
}
