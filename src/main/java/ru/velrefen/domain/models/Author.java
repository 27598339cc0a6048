/*
 * Holds an author's id, name, contact, roles, first and last name, photo URL and tenant flag,
 * exposed only through getters. Since there are no setters or value constructor, new Author()
 * leaves id at 0, isTenant false and the rest null.
 */
package ru.velrefen.domain.models;

import java.util.List;

public class Author {
    private long id;
    private String name;
    private Contact contact;
    private List<Role> roles;
    private String firstName;
    private String lastName;
    private String photoUrl;
    private boolean isTenant;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Contact getContact() {
        return contact;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isTenant() {
        return isTenant;
    }
}
