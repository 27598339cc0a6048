/*
 * Collects a review message and the photo attachments that are added to it or removed from it one
 * at a time.
 */
package ru.velrefen.domain.models_old;

import java.util.ArrayList;
import java.util.List;

public class AppReview {
    private String message;
    /**
     * Starts as an empty list so addPhoto works without first calling the setter;
     * setAttachedPhotoFiles replaces it with whatever is passed.
     */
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

    public void addPhoto(AttachedFile photo) {
        attachedPhotoFiles.add(photo);
    }

    /**
     * AttachedFile does not override equals, so only the same instance is removed.
     */
    public void removePhoto(AttachedFile photo) {
        if (attachedPhotoFiles != null && !attachedPhotoFiles.isEmpty()) {
            attachedPhotoFiles.remove(photo);
        }
    }

}
