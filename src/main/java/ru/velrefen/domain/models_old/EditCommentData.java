/*
 * Collects a comment's new text and file ids through setters only. Nothing here reads them back.
 */
package ru.velrefen.domain.models_old;

import java.util.List;

public class EditCommentData {
    private String text;
    private List<Long> fileIds;

    public void setText(String text) {
        this.text = text;
    }

    public void setFileIds(List<Long> fileIds) {
        this.fileIds = fileIds;
    }
}
