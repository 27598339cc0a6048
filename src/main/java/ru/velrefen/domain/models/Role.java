/*
 * Carries a role's id and name; only the name can be read.
 */
package ru.velrefen.domain.models;

public class Role {
    private long id;
    private String name;

    public String getName() {
        return name;
    }
}
