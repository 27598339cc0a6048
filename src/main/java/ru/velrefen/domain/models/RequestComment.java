/*
 * Holds one comment on a ticket: its text, author, attached files and creation time as a server
 * string. getCreationDateObject parses that string through DatesHelper, and getCreationDateStr
 * formats the parsed Date for display. theSameAuthor compares two comments by author id.
 */
package ru.velrefen.domain.models;

import java.util.Date;
import java.util.List;

import ru.velrefen.helpers.DatesHelper;

public class RequestComment {
    private long id;
    private long ticketId;
    private String message;
    private String creationDate;
    private Author author;
    private List<AttachedFile> files;
    // Neighbours in the chat list, set by the screen; not part of the JSON.
    private transient Object prev;
    private transient Object next;

    public long getId() {
        return id;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Author getAuthor() {
        return author;
    }

    public List<AttachedFile> getFiles() {
        return files;
    }

    public Object getPrev() {
        return prev;
    }

    public void setPrev(Object prev) {
        this.prev = prev;
    }

    public void setNext(Object next) {
        this.next = next;
    }

    /**
     * Parses creationDate again on every call; nothing is cached.
     */
    public Date getCreationDateObject() {
        return DatesHelper.initDatesWithTimeZone(creationDate);
    }

    public String getCreationDateStr() {
        return DatesHelper.getClientDateTime(getCreationDateObject());
    }

    /**
     * Returns false when either author is missing, so two comments without authors never count as
     * the same author. other itself must not be null.
     */
    public boolean theSameAuthor(RequestComment other) {
        return author != null && other.author != null && author.getId() == other.author.getId();
    }
}
