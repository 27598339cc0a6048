/*
 * Collects a comment's text for the news item chosen at construction; the news id is fixed, and
 * the text is set later.
 */
package ru.velrefen.domain.models;

public class AddCommentData {

    private long newsId;
    private String text;

    public AddCommentData(long newsId) {
        this.newsId = newsId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
