/*
 * Holds a role's id and name, with only the name readable.
 */
package ru.velrefen.domain.models_old;

public class Role {
    private long id;
    private String name;

    public String getName() {
        return name;
    }
}
