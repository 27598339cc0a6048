/*
 * Contract that the comments screen uses to drive its controller: loading the advert and its
 * comment pages, composing or editing one draft comment with attachments, deleting comments and
 * toggling notifications.
 */
package ru.velrefen.app.screens.adverts.comments;

import android.net.Uri;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AdvertComment;
import ru.velrefen.domain.models.AttachedFile;

interface AdvertCommentsControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void setAdvertUuid(String uuid);

    void reloadComments();

    /**
     * withLoading decides whether the loading indicator is shown for this page.
     */
    void loadComments(boolean withLoading);

    void sendComment();

    void applyComment();

    List<AttachedFile> getAddedPhotos();

    void uploadAttachment(Uri uri);

    void removeAttachedPhoto(AttachedFile attachedFile);

    void downloadAttachment(AttachedFile attachedFile);

    void onDeleteClicked(long commentId);

    boolean isEditingMode();

    /**
     * A comment id enters edit mode for that comment; -1 leaves edit mode and resets the draft.
     */
    void setEditingCommentId(long commentId);

    void setChatOpened();

    void setChatClosed();

    int getMaxCountFile();

    void setNewRequestCommentText(String editable);

    boolean canLoadMoreComments();

    List<AdvertComment> getCachedComments();

    AdvertCommentsController.NotificationState getNotificationsState();

    void setNotificationsEnabled(boolean on);
}
