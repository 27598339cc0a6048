/*
 * Holds one mutable string. The constructor or setRequestComment sets it, and getRequestAddress
 * returns it; all three work on the same requestComment field.
 */
package ru.velrefen.domain.models.adapter_items;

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
