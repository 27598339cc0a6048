/*
 * Holds one mutable string that the constructor sets and setRequestComment can replace. A null
 * value is accepted unchecked.
 */
package ru.velrefen.domain.models_old.adapter_items;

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
