/*
 * Collects a review being composed: its comment, rating, loading state, the request it belongs to
 * and attached photos. The photo list is created on the first addPhoto.
 */
package ru.velrefen.domain.models_old;

import java.util.ArrayList;

public class Review {
    /**
     * Starts as an empty string rather than null.
     */
    private String comment = "";
    private int rating;
    private boolean loading;
    private long requestId;
    /**
     * Stays null until addPhoto or the setter assigns a list. The getter returns this same list
     * object, so changes made through it affect the review.
     */
    private ArrayList<AttachedFile> attachedPhotoFiles;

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

    public void addPhoto(AttachedFile photo) {
        if (attachedPhotoFiles == null) {
            attachedPhotoFiles = new ArrayList<>();
        }
        attachedPhotoFiles.add(photo);
    }

    /**
     * Removes the first element equal to photo, as ArrayList.remove does, and does nothing when no
     * list exists.
     */
    public void removePhoto(AttachedFile photo) {
        if (attachedPhotoFiles != null) {
            attachedPhotoFiles.remove(photo);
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
