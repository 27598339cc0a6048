/*
 * Collects a review message and the photos attached to it.
 */
package ru.velrefen.domain.models;

import java.util.ArrayList;
import java.util.List;

public class AppReview {
    private String message;
    private List<AttachedFile> attachedPhotoFiles = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AttachedFile> getAttachedPhotoFiles() {
        return attachedPhotoFiles;
    }

    public void setAttachedPhotoFiles(List<AttachedFile> attachedPhotoFiles) {
        this.attachedPhotoFiles = attachedPhotoFiles;
    }

    /**
     * Needs a non-null list: calling this after setAttachedPhotoFiles(null) throws.
     */
    public void addPhoto(AttachedFile photo) {
        attachedPhotoFiles.add(photo);
    }

    /**
     * Does nothing on a null or empty list. Otherwise it removes the first element equal to the
     * given photo.
     */
    public void removePhoto(AttachedFile photo) {
        if (attachedPhotoFiles != null && !attachedPhotoFiles.isEmpty()) {
            attachedPhotoFiles.remove(photo);
        }
    }
}
