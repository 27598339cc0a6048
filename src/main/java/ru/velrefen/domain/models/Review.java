/*
 * Holds a review being written for one request: its text comment, numeric rating, request id,
 * attached photos and a loading flag. The photo list is created lazily by addPhoto, so it can stay
 * null until the first photo is added.
 */
package ru.velrefen.domain.models;

import java.util.ArrayList;

public class Review {
    private String comment = "";
    private int rating;
    private long requestId;

    private ArrayList<AttachedFile> attachedPhotoFiles;

    private boolean loading;

    public ArrayList<AttachedFile> getAttachedPhotoFiles() {
        return attachedPhotoFiles;
    }

    public void setAttachedPhotoFiles(ArrayList<AttachedFile> attachedPhotoFiles) {
        this.attachedPhotoFiles = attachedPhotoFiles;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Creates the list on first use, so callers need not set one beforehand; adding the same file
     * twice keeps two entries.
     */
    public void addPhoto(AttachedFile file) {
        if (attachedPhotoFiles == null) {
            attachedPhotoFiles = new ArrayList<>();
        }
        attachedPhotoFiles.add(file);
    }

    /**
     * Does nothing while no list exists; otherwise removes only the first entry matching through
     * AttachedFile.equals.
     */
    public void removePhoto(AttachedFile file) {
        if (attachedPhotoFiles != null) {
            attachedPhotoFiles.remove(file);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
