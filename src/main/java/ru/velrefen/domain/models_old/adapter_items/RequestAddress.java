/*
 * Holds one mutable string. getRequestAddress reads it and setRequestComment writes it, both
 * through the same requestComment field.
 */
package ru.velrefen.domain.models_old.adapter_items;

public class RequestAddress {

    private String requestComment;

    public RequestAddress(String requestComment) {
        this.requestComment = requestComment;
    }

    public String getRequestAddress() {
        return requestComment;
    }

    public void setRequestComment(String requestComment) {
        this.requestComment = requestComment;
    }
}
