/*
 * Drives the chat screen of one request: it fetches the request by its id, then pages its comments
 * in from newest to older and keeps them as a list linked both ways, while also holding the draft
 * comment and its pending attachments. setRequestId must run before loadPage, since the id -1
 * means "none" and makes the fetch do nothing. Sending creates the comment first, then uploads
 * each attachment against the returned comment id, then clears the draft and reloads from the
 * first page. The commentsLoading and commentsReloadPending flags keep at most one page fetch in
 * flight and replay a reload that arrives during one.
 */
package ru.velrefen.app.screens.requests.details.chat;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.data.models.PropertiesModel;
import ru.velrefen.data.models.RequestCommentModel;
import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestCommentModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.RequestComment;
import ru.velrefen.helpers.AnalyticsHelper;

class RequestChatController<V extends RequestChatViewOperations> extends BaseController<V>
        implements RequestChatControllerOperations<V> {

    static final int FIRST_PAGE = 0;
    private static final int COMMENTS_ON_PAGE = 10;
    private final RequestModelOperations requestModel;
    private final RequestCommentModelOperations requestCommentModel;
    private final FileModelOperations fileModel;
    private long cachedRequestId = -1;
    private Request cachedRequest;
    private List<RequestComment> comments;
    private final List<AttachedFile> attachments = new ArrayList<>();
    private RequestComment newComment;
    /**
     * Defaults to 5 until the file properties callback replaces it.
     */
    private int maxCountFile = 5;
    private AttachedFile attachedFile = null;
    /**
     * Index of the next page to fetch; it only advances after a page is merged, so a failed fetch
     * retries the same page.
     */
    private int currentCommentsPage = FIRST_PAGE;
    private boolean hasMoreComments;
    private boolean commentsLoading;
    /**
     * Set when a reload is asked for while a fetch is in flight; the fetch's result is then thrown
     * away and page zero is fetched instead.
     */
    private boolean commentsReloadPending;
    private String newPhotoPath;


    RequestChatController(RequestModelOperations requestModel, FileModelOperations fileModel,
                          LoginModelOperations loginModel) {
        super(loginModel);
        this.requestCommentModel = new RequestCommentModel();
        this.requestModel = requestModel;
        this.fileModel = fileModel;
        newComment = new RequestComment();
    }

    @Override
    public void onTakeView(V screen, boolean firstAttach) {
        super.onTakeView(screen, firstAttach);
        loadFileProperties();
        if (isViewAttached()) {
            // The send icon starts disabled; text and attachment changes re-evaluate it through
            // isNewCommentValid.
            getView().updateSendIcon(false);
        }
    }

    private void loadFileProperties() {
        new PropertiesModel().getFileParams(params -> maxCountFile = params.getMaxFilesCount(), this::handleError);
    }

    @Override
    public void loadPage() {
        // A request already cached means the page is loaded, so re-attaching the view does not
        // refetch it.
        if (cachedRequest == null) {
            getRequestInfo();
        }
    }

    @Override
    public void reloadComments() {
        currentCommentsPage = FIRST_PAGE;
        // If a fetch is running, the call below is dropped by the guard and this flag makes that
        // fetch restart from page zero when it returns. Example: page 2 is in flight, reload sets
        // page 0 and the flag; page 2's result is discarded and page 0 is requested.
        commentsReloadPending = commentsLoading;
        loadComments(true, true);
    }

    @Override
    public void loadComments(boolean showLoading, boolean isAnimated) {
        if (!commentsLoading) {
            if (showLoading && isViewAttached()) {
                // The guard drops a second request while one is in flight, so a page fetch
                // requested during loading is ignored, while a reload runs once it finishes.
                getView().showCommentsLoading();
            }
            commentsLoading = true;
            requestCommentModel.getComments(cachedRequestId, currentCommentsPage, COMMENTS_ON_PAGE,
                    (allComments, hasMore) -> {
                        commentsLoading = false;
                        if (commentsReloadPending) {
                            commentsReloadPending = false;
                            if (isViewAttached() && showLoading) {
                                getView().hideCommentsLoading();
                            }
                            loadComments(showLoading, true);
                            return;
                        }
                        hasMoreComments = hasMore;
                        if (comments == null) {
                            comments = new ArrayList<>();
                        }
                        // Page zero replaces everything, so a reload never duplicates comments.
                        if (currentCommentsPage == FIRST_PAGE) {
                            comments.clear();
                        }
                        // Older pages are prepended in reverse order
                        List<RequestComment> list = new ArrayList<>();
                        for (int i = allComments.size() - 1; i >= 0; i--) {
                            list.add(allComments.get(i));
                        }
                        comments.addAll(0, list);

                        // Link the new comments (and the first previously loaded one) to their neighbours
                        for (int i = 0; i < list.size() + 1 && i < comments.size(); i++) {
                            if (i < comments.size() - 1) {
                                comments.get(i).setNext(comments.get(i + 1));
                            }
                            if (i > 0) {
                                comments.get(i).setPrev(comments.get(i - 1));
                            }
                        }

                        if (isViewAttached()) {
                            if (showLoading) {
                                getView().hideCommentsLoading();
                            }
                            // The view gets only the new page, not the whole list, and adds it to
                            // what it already shows.
                            getView().showCommentsPage(list, currentCommentsPage, isAnimated);
                        }
                        currentCommentsPage++;
                    }, error -> {
                        handleError(error);
                        commentsLoading = false;
                        if (isViewAttached() && showLoading) {
                            getView().hideCommentsLoading();
                        }
                        if (commentsReloadPending) {
                            commentsReloadPending = false;
                            loadComments(showLoading, true);
                        }
                    });
        }
    }

    @Override
    public void setChatOpened() {
        LocalRepository.getInstance().setIsChatOpened(true);
    }

    @Override
    public void setChatClosed() {
        LocalRepository.getInstance().setIsChatOpened(false);
    }

    @Override
    public void saveAttachmentFile(AttachedFile attachedFile) {
        this.attachedFile = attachedFile;
    }

    @Override
    public AttachedFile getAttachmentFile() {
        return attachedFile;
    }

    @Override
    public int getMaxCountFile() {
        return maxCountFile;
    }

    @Override
    public List<AttachedFile> getAddedPhotos() {
        return attachments;
    }

    @Override
    public void removeAttachedPhoto(AttachedFile photo) {
        attachments.remove(photo);
        if (isViewAttached()) {
            getView().showAttachments(attachments);
            getView().updateSendIcon(isNewCommentValid());
        }
    }

    @Override
    public void downloadAttachment(AttachedFile attachment) {
        getView().showLoadingDialog();
        // The error path goes through showLoadingError, which also hides the dialog shown above.
        fileModel.downloadFile(attachment.getUrl(), attachment.getName(), path -> {
            if (isViewAttached()) {
                getView().hideLoadingDialog();
                getView().showAttachment(path);
            }
        }, error -> showLoadingError(error.getMessage()));
    }

    @Override
    public void setRequestId(long requestId) {
        cachedRequestId = requestId;
    }

    @Override
    public void sendComment() {
        if (isNewCommentValid()) {
            AnalyticsHelper.sendEvent(
                "Каталог услуг",
                "ticket: Отправлено сообщение в чате заявки",
                String.valueOf(cachedRequestId));
            // The ticket id is set at send time, so it always matches the request this controller
            // was given.
            newComment.setTicketId(cachedRequestId);
            getView().hideKeyboard();
            getView().showLoadingDialog(App.Companion.getContext().getString(R.string.comment_sending));
            requestCommentModel.createComment(newComment, this::onCommentSent, this::handleError);
        }
    }

    @Override
    public void uploadAttachment(Uri uri) {
        // Only records the file's uri; the upload itself waits until the comment exists and has an
        // id.
        AttachedFile attachment = new AttachedFile();
        attachment.setUri(uri);
        attachments.add(attachment);
        if (isViewAttached()) {
            getView().updateSendIcon(isNewCommentValid());
        }
    }

    @Override
    public void setNewRequestCommentText(String message) {
        newComment.setMessage(message);
        getView().updateSendIcon(isNewCommentValid());
    }

    @Override
    public void setNewPhotoPath(String newPhotoPath) {
        this.newPhotoPath = newPhotoPath;
    }

    @Override
    public String getNewPhotoPath() {
        return this.newPhotoPath;
    }

    @Override
    public List<RequestComment> getCachedComments() {
        return comments;
    }

    @Override
    public boolean hasMoreComments() {
        return hasMoreComments;
    }

    /**
     * Does nothing while the id is still -1. Comments already cached are shown again as they are;
     * otherwise page zero is fetched without animation.
     */
    private void getRequestInfo() {
        if (cachedRequestId != -1) {
            requestModel.getRequestInfo(cachedRequestId, request -> {
                cachedRequest = request;
                boolean commentsEnabled = request.getAbleClientChat();
                if (isViewAttached()) {
                    getView().setCommentsEnabled(commentsEnabled);
                }
                if (comments != null) {
                    if (isViewAttached()) {
                        getView().showNewComment(this.newComment);
                        getView().showAllComments(comments, false);
                    }
                } else {
                    loadComments(true, false);
                }
            }, this::handleError);
        }
    }

    private void onCommentSent(RequestComment comment) {
        if (attachments.isEmpty()) {
            resetComment();
        } else {
            // The uploads need the id the server gave the new comment, so they can't start before
            // it returns.
            uploadAttachments(comment.getId());
        }
    }

    // Uploads the attachments one by one, then resets the comment
    private void uploadAttachments(long commentId) {
        if (!attachments.isEmpty()) {
            // Always takes the head of the list and removes it on success, so on failure the
            // remaining files stay attached and the draft is not reset.
            requestCommentModel.uploadAttachment(commentId, attachments.get(0).getUri(), () -> {
                attachments.remove(attachments.get(0));
                uploadAttachments(commentId);
            }, this::handleError);
        } else {
            resetComment();
        }
    }

    private void resetComment() {
        newComment = new RequestComment();
        attachments.clear();
        if (isViewAttached()) {
            getView().hideLoadingDialog();
            getView().showNewComment(newComment);
            getView().showAttachments(attachments);
            getView().updateSendIcon(isNewCommentValid());
            // The reload runs only with a view attached; the loading indicator shows only when
            // there are no comments yet on screen.
            currentCommentsPage = FIRST_PAGE;
            commentsReloadPending = commentsLoading;
            loadComments(comments == null || comments.size() == 0, true);
        }
    }

    private void showLoadingError(String errorMessage) {
        if (isViewAttached()) {
            getView().hideLoadingDialog();
            getView().showIconMessage(errorMessage);
        }
    }

    private boolean isNewCommentValid() {
        String message = newComment.getMessage();
        // Attachments alone make a comment sendable; text must hold something besides whitespace,
        // so "  " with no attachments is invalid.
        return !attachments.isEmpty() || (message != null && !TextUtils.isEmpty(message.trim()));
    }

}
