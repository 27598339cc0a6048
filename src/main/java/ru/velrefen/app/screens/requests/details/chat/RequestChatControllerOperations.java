/*
 * Contract the chat screen uses to drive its controller: setting the request id and loading the
 * page, paging comments, editing the draft text and its attached photos, sending, downloading
 * attachments and marking the chat open or closed. Comment loading state, paging and the draft
 * live in the controller, and the screen reads them back through getters.
 */
package ru.velrefen.app.screens.requests.details.chat;

import android.net.Uri;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.RequestComment;

interface RequestChatControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    List<AttachedFile> getAddedPhotos();

    void removeAttachedPhoto(AttachedFile photos);

    void downloadAttachment(AttachedFile attachment);

    void setRequestId(long requestId);

    void sendComment();

    void uploadAttachment(Uri uri);

    void setNewRequestCommentText(String comment);

    void setNewPhotoPath(String newPhotoPath);

    String getNewPhotoPath();

    void setChatOpened();

    void setChatClosed();

    void reloadComments();

    void saveAttachmentFile(AttachedFile attachment);

    AttachedFile getAttachmentFile();

    int getMaxCountFile();

    void loadPage();

    List<RequestComment> getCachedComments();

    boolean hasMoreComments();

    void loadComments(boolean showLoading, boolean isAnimated);
}
