/*
 * Declares request comment operations: paged loading, creating a comment, which is returned, and
 * uploading an attachment given as an android.net.Uri.
 */
package ru.velrefen.domain.interactor;

import android.net.Uri;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.RequestComment;

public interface RequestCommentModelOperations extends MVC.ModelOperations {
    void getComments(long requestId, int page, int count, CommentsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void createComment(RequestComment comment, CommentCreationListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * The success callback carries no data, so the caller learns nothing about the stored file
     * from it.
     */
    void uploadAttachment(long requestId, Uri file, OnAttachmentUploadedListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface CommentsListener {
        void onCommentsLoaded(List<RequestComment> comments, boolean hasMore);
    }

    interface CommentCreationListener {
        void onCommentCreated(RequestComment comment);
    }

    interface OnAttachmentUploadedListener {
        void onAttachmentUploaded();
    }
}
