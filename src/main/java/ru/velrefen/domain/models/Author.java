package ru.velrefen.domain.models;

import java.util.List;

public class Author {
    private long id;
    private String name;
    private Contact contact;
    private List<Role> roles;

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
}
