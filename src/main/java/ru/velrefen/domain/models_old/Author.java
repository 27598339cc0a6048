/*
 * Holds a person's first, last and middle name for reading only. No setter or constructor here
 * assigns them, so all three start null.
 */
package ru.velrefen.domain.models_old;

public class Author {
    private String firstName;
    private String lastName;
    private String middleName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }
}
