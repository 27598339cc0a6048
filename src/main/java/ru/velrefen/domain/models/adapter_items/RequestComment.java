/*
 * Holds one mutable string. The constructor sets it, setRequestComment replaces it, and
 * getRequestComment returns it; null is stored as given.
 */
package ru.velrefen.domain.models.adapter_items;

public class RequestComment {
    private String requestComment;

    public RequestComment(String requestComment) {
        this.requestComment = requestComment;
    }

    public String getRequestComment() {
        return requestComment;
    }

    public void setRequestComment(String requestComment) {
        this.requestComment = requestComment;
    }
}
