/*
 * Read-only holder for one URL, which no setter or constructor here assigns.
 */
package ru.velrefen.domain.models;

public class AppLink {
    private String url;

    public String getUrl() {
        return url;
    }
}
