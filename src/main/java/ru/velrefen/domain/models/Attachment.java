/*
 * Mutable bean with a display name, a file name and a URL, each read and written through a plain
 * getter and setter pair with no checks.
 */
package ru.velrefen.domain.models;

public class Attachment {
    private String name;
    private String fileName;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
