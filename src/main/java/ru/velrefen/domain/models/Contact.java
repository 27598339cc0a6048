/*
 * Plain model with a numeric id and a position string. Only position has a getter.
 */
package ru.velrefen.domain.models;

public class Contact {

    private long id;

    private String position;

    public String getPosition() {
        return position;
    }
}
