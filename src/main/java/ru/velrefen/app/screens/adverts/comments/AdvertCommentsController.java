/*
 * Drives the comment screen for one advert: it fetches the advert by uuid, works out the
 * notification state, then pages its comments into a locally cached list and pushes each page to
 * the attached view. A single draft comment collects text and attachments. The draft is either a
 * new comment sent with addComment or a copy of an existing one saved with editComment, and each
 * successful save resets the draft and reloads from the first page. Asynchronous callbacks check
 * that a view is still attached before using it. Comment loads carry a request id so that
 * responses from before the latest reload are dropped.
 */
package ru.velrefen.app.screens.adverts.comments;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.data.models.PropertiesModel;
import ru.velrefen.domain.interactor.AdvertModelOperations;
import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AddCommentData;
import ru.velrefen.domain.models.AdvertComment;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.EditCommentData;
import ru.velrefen.domain.models.Properties;
import ru.velrefen.modern.data.model.Advert;
import ru.velrefen.modern.data.model.AdvertModel;
import ru.velrefen.modern.data.network.APIMethodsNew;

class AdvertCommentsController<V extends AdvertCommentsViewOperations> extends BaseController<V>
        implements AdvertCommentsControllerOperations<V> {

    /**
     * Comments requested per page; the page number starts at FIRST_PAGE and advances by one after
     * each non-empty page.
     */
    private static final int PAGE_SIZE = 10;
    private static final int FIRST_PAGE = 0;

    private final AdvertModelOperations advertModel;
    private final FileModelOperations fileModel;
    private final UserModelOperations userModel;
    /**
     * Upper limit of attachments per comment; starts at 5 and is replaced by the server's file
     * parameters once loadFileProperties answers.
     */
    private int maxCountFile = 5;
    /**
     * Starts as DISABLED and stays so until an advert is loaded and properties do not switch the
     * comment notification feature off.
     */
    private NotificationState notificationsState;

    /**
     * All loaded comments in display order; null until the first non-empty page arrives. Each new
     * page is reversed and inserted at the front, so later pages end up above earlier ones.
     */
    private List<AdvertComment> comments;
    private Advert cachedAdvert;
    /**
     * The draft that the input field edits; in edit mode it is the same object as editingComment,
     * otherwise a fresh AdvertComment.
     */
    private AdvertComment newComment;
    /**
     * Copy of the comment being edited, or null while a new comment is being composed.
     */
    private AdvertComment editingComment;
    private int currentCommentsPage = 0;
    private boolean hasMoreComments;
    /**
     * Set while a getComments call is in flight, so page loads do not overlap.
     */
    private boolean commentsLoading;
    /**
     * Bumped by every reload; each load captures it so that callbacks from earlier loads can tell
     * they are stale and return.
     */
    private int commentsRequestId;
    /**
     * Null until loadProperties answers; setAdvertUuid treats null as the notification feature
     * being enabled.
     */
    private Properties properties;

    AdvertCommentsController(FileModelOperations fileModel,
                             UserModelOperations userModel,
                             LoginModelOperations loginModel,
                             APIMethodsNew apiRequests) {

        super(loginModel);
        notificationsState = NotificationState.DISABLED;
        advertModel = new AdvertModel(apiRequests);
        this.fileModel = fileModel;
        this.userModel = userModel;
        newComment = new AdvertComment();
    }

    /**
     * Every call starts three independent requests whose answers can arrive in any order, so
     * properties may still be null when setAdvertUuid gets its advert.
     */
    @Override
    public void onTakeView(V view, boolean viewCreated) {
        super.onTakeView(view, viewCreated);
        loadProperties();
        loadFileProperties();
        loadUserInfo();
    }

    private void loadProperties() {
        new PropertiesModel().getProperties((properties) -> this.properties = properties, this::handleError);
    }

    private void loadFileProperties() {
        new PropertiesModel().getFileParams((fileParams) -> maxCountFile = fileParams.getMaxFilesCount(), this::handleError);
    }

    private void loadUserInfo() {
        userModel.getUserInfo(userInfo -> {
            if (isViewAttached()) {
                getView().showUserInfo(userInfo);
                getView().updateSendIcon(isCommentValid());
            }
        }, this::handleError);
    }

    /**
     * Loads the advert and caches it for all later comment and notification calls, then starts
     * paging from the first page. The notification state follows the advert's own flag unless
     * loaded properties switch the feature off, in which case it becomes DISABLED.
     */
    @Override
    public void setAdvertUuid(String uuid) {
        if (isViewAttached()) {
            getView().showLoadingDialog();
        }

        advertModel.getAdvert(uuid, advert -> {
            this.cachedAdvert = advert;

            if (properties == null || properties.isNewsCommentNotificationClientEnable()) {
                updateNotificationState();
            } else {
                notificationsState = NotificationState.DISABLED;
            }

            if (isViewAttached()) {
                getView().hideLoadingDialog();
                getView().updateNotificationsEnabled();
                getView().setCommentsEnabled(advert.getCommentsAvailable());
            }
            reloadComments();
        }, this::handleError);
    }

    /**
     * Clearing commentsLoading and bumping the request id lets the new first-page load start even
     * while an older load is in flight; the older load's callbacks then see a different id and
     * drop their result.
     */
    @Override
    public void reloadComments() {
        currentCommentsPage = FIRST_PAGE;
        commentsLoading = false;
        commentsRequestId++;
        loadComments(true);
    }

    /**
     * Fetches the page at currentCommentsPage and does nothing if no advert is cached yet or a
     * load is already running. Example with pages of three: page 0 returns A,B,C and the list
     * becomes C,B,A; page 1 returns D,E and the list becomes E,D,C,B,A.
     */
    @Override
    public void loadComments(boolean withLoading) {
        if (cachedAdvert == null) {
            return;
        }

        if (commentsLoading) {
            return;
        }

        if (withLoading && isViewAttached()) {
            getView().showCommentsLoading();
        }

        final Advert advert = cachedAdvert;
        commentsLoading = true;
        final int requestId = commentsRequestId;

        advertModel.getComments(advert.getId(), currentCommentsPage, PAGE_SIZE, (comments, hasMoreComments) -> {
            if (requestId != commentsRequestId) {
                return;
            }
            commentsLoading = false;
            // A null or empty page shows the empty screen and leaves both the page number and
            // hasMoreComments as they were.
            if (comments == null || comments.isEmpty()) {
                if (isViewAttached()) {
                    getView().hideCommentsLoading();
                    getView().showEmptyScreen();
                }
            } else {
                this.hasMoreComments = hasMoreComments;
                if (this.comments == null) {
                    this.comments = new ArrayList<>();
                }

                // A first-page result replaces whatever was cached, which is how a reload drops
                // old comments.
                if (currentCommentsPage == FIRST_PAGE) {
                    this.comments.clear();
                }

                List<AdvertComment> pageComments = new ArrayList<>();
                // reverse the page order to show comments in chat style
                for (int i = comments.size() - 1; i >= 0; i--) {
                    pageComments.add(comments.get(i));
                }

                this.comments.addAll(0, pageComments);

                if (isViewAttached()) {
                    // Only a load that showed the indicator hides it here; a load started with
                    // withLoading false never showed it.
                    if (withLoading) {
                        getView().hideCommentsLoading();
                    }
                    // For the first page the view is told to clear its list and scroll to the
                    // bottom; later pages are handed over with both flags false.
                    getView().showCommentsPage(pageComments,
                            currentCommentsPage == FIRST_PAGE,
                            currentCommentsPage == FIRST_PAGE);
                }
                currentCommentsPage++;
            }
        }, error -> {
            // Failures from superseded loads are ignored entirely, including the error display.
            if (requestId != commentsRequestId) {
                return;
            }
            this.commentsLoading = false;
            showLoadingError(error);
        });
    }

    /**
     * Sends only when the draft has non-empty text or at least one attachment; the text is not
     * trimmed here, so whitespace alone passes this check.
     */
    @Override
    public void sendComment() {
        final boolean hasText = !TextUtils.isEmpty(newComment.getText());
        final boolean hasAttachment = newComment.getAttachments() != null && !newComment.getAttachments().isEmpty();

        if (hasText || hasAttachment) {
            createComment();
        }
    }

    /**
     * Same check as sendComment, but saves the draft over the comment being edited instead of
     * creating a new one.
     */
    @Override
    public void applyComment() {
        final boolean hasText = !TextUtils.isEmpty(newComment.getText());
        final boolean hasAttachment = newComment.getAttachments() != null && !newComment.getAttachments().isEmpty();

        if (hasText || hasAttachment) {
            updateComment();
        }
    }

    /**
     * Needs cachedAdvert to be loaded, since its id addresses the new comment; the draft's
     * attachments go with the request as they are.
     */
    private void createComment() {
        if (isViewAttached()) {
            getView().hideKeyboard();
            getView().showLoadingDialog();
        }

        final AddCommentData addCommentModel = new AddCommentData(cachedAdvert.getId());
        addCommentModel.setText(newComment.getText());

        advertModel.addComment(newComment.getAttachments(), addCommentModel, this::onCommentLoaded, this::showLoadingError);
    }

    private void updateComment() {
        if (isViewAttached()) {
            getView().hideKeyboard();
            getView().showLoadingDialog();
        }

        final EditCommentData editCommentModel = new EditCommentData();
        editCommentModel.setText(newComment.getText()); // set text for update

        // Attachments are split in two: an entry with a Uri whose path is not empty is a local
        // file still to upload, and any other entry is a file already on the server, kept by its
        // id. For example, a draft with one picked image and two existing files gives one upload
        // and two ids.
        final List<AttachedFile> filesToUpload = new ArrayList<>();
        final List<Long> fileIds = new ArrayList<>();
        if (newComment.getAttachments() != null) {
            for (AttachedFile currentFile : newComment.getAttachments()) {
                if (currentFile.getUri() != null && !TextUtils.isEmpty(currentFile.getUri().getPath())) {
                    filesToUpload.add(currentFile);
                } else {
                    fileIds.add(currentFile.getId());
                }
            }
        }
        editCommentModel.setFileIds(fileIds);

        advertModel.editComment(newComment.getId(), filesToUpload, editCommentModel, this::onCommentLoaded,
                this::showLoadingError);
    }

    /**
     * Resetting with -1 leaves edit mode and starts an empty draft before the list is reloaded
     * from page 0, so the saved comment is shown as the server returns it.
     */
    private void onCommentLoaded(AdvertComment comment) {
        setEditingCommentId(-1);

        if (isViewAttached()) {
            getView().hideLoadingDialog();
        }

        reloadComments();
    }

    @Override
    public NotificationState getNotificationsState() {
        return notificationsState;
    }

    /**
     * Ignored until an advert is cached. On success the cached advert's flag is updated and the
     * state recomputed as ON or OFF, so a successful toggle also leaves DISABLED.
     */
    @Override
    public void setNotificationsEnabled(boolean enabled) {
        if (cachedAdvert != null) {
            if (isViewAttached()) {
                getView().showLoadingDialog();
            }

            advertModel.advertToggleNotifications(cachedAdvert.getId(), enabled,
                    () -> {
                        cachedAdvert.setNotificationsEnable(enabled);
                        updateNotificationState();
                        if (isViewAttached()) {
                            getView().hideLoadingDialog();
                            getView().updateNotificationsEnabled();
                        }
                    }, this::showLoadingError);
        }
    }

    @Override
    public List<AttachedFile> getAddedPhotos() {
        return newComment.getAttachments();
    }

    @Override
    public void downloadAttachment(AttachedFile attachedFile) {
        // Expects an attached view when called; only the callback checks for one.
        getView().showLoadingDialog();
        fileModel.downloadFile(attachedFile.getUrl(), attachedFile.getName(), path -> {
            if (isViewAttached()) {
                getView().hideLoadingDialog();
                getView().showAttachment(path);
            }
        }, this::showLoadingError);
    }

    /**
     * Removes the entry from the draft by equality and redraws the draft, which works the same for
     * local files and kept server files in edit mode.
     */
    @Override
    public void removeAttachedPhoto(AttachedFile attachedFile) {
        if (newComment.getAttachments() != null) {
            newComment.getAttachments().remove(attachedFile);
            if (isViewAttached()) {
                getView().showNewComment(newComment, editingComment != null);
                getView().updateSendIcon(isCommentValid());
            }
        }
    }

    /**
     * On success the comment stays in the cached list, marked removed with no reason, and the
     * whole list is redrawn rather than reloaded.
     */
    @Override
    public void onDeleteClicked(long commentId) {
        if (isViewAttached()) {
            getView().showLoadingDialog();
        }

        advertModel.deleteAdvertComment(commentId, status -> {
            for (AdvertComment comment : comments) {
                if (comment.getId() == commentId) {
                    comment.setRemoved(true);
                    comment.setRemoveReason(null);
                    break;
                }
            }

            if (isViewAttached()) {
                getView().hideLoadingDialog();
                if (comments != null && !comments.isEmpty()) {
                    getView().showAllComments(comments);
                } else {
                    getView().showEmptyScreen();
                }
            }
        }, this::showLoadingError);
    }

    @Override
    public boolean isEditingMode() {
        return editingComment != null;
    }

    /**
     * An id above -1 switches to edit mode on a copy of the cached comment with that id, so
     * changes stay out of the list until saved; an id not in the cache leaves the state unchanged.
     * -1 or lower leaves edit mode, starts an empty draft and re-enables input from the advert's
     * setting, which needs cachedAdvert when a view is attached.
     */
    @Override
    public void setEditingCommentId(long commentId) {
        if (-1 < commentId) {
            final AdvertComment commentToEdit = getEditingCommentSource(commentId);
            if (commentToEdit != null) {
                editingComment = new AdvertComment(commentToEdit);
                newComment = editingComment; // edit a copy of the selected comment
            }
        } else {
            editingComment = null;
            newComment = new AdvertComment(); // reset changing comment
            if (isViewAttached()) {
                getView().setCommentsEnabled(cachedAdvert.getCommentsAvailable());
            }
        }

        if (isViewAttached()) {
            getView().showNewComment(newComment, editingComment != null);
        }
    }

    /**
     * Writes a flag into the LocalRepository singleton, so it is visible beyond this controller.
     */
    @Override
    public void setChatOpened() {
        LocalRepository.getInstance().setIsChatOpened(true);
    }

    @Override
    public void setChatClosed() {
        LocalRepository.getInstance().setIsChatOpened(false);
    }

    @Override
    public int getMaxCountFile() {
        return maxCountFile;
    }

    @Override
    public void setNewRequestCommentText(String text) {
        newComment.setText(text);
        if (isViewAttached()) {
            getView().updateSendIcon(isCommentValid());
        }
    }

    /**
     * Only adds a local file entry to the draft, named after the last segment of the Uri path; the
     * file is uploaded when the comment is sent or saved.
     */
    @Override
    public void uploadAttachment(Uri uri) {
        final AttachedFile attachedFile = new AttachedFile();
        attachedFile.setUri(uri);
        attachedFile.setFileName(uri.getLastPathSegment());

        newComment.addAttachment(attachedFile);
        if (isViewAttached()) {
            getView().updateSendIcon(isCommentValid());
        }
    }

    @Override
    public List<AdvertComment> getCachedComments() {
        return comments;
    }

    /**
     * True only after at least one comment is cached and the last non-empty page reported more.
     */
    @Override
    public boolean canLoadMoreComments() {
        return comments != null && comments.size() > 0 && hasMoreComments;
    }

    /**
     * Yields only ON or OFF, never DISABLED; OFF also covers the case where no advert is cached.
     */
    private void updateNotificationState() {
        if (cachedAdvert != null) {
            if (cachedAdvert.getNotificationsEnable()) {
                notificationsState = NotificationState.ON;
            } else {
                notificationsState = NotificationState.OFF;
            }
        } else {
            notificationsState = NotificationState.OFF;
        }
    }

    /**
     * Failure handler for comment loads, sends, edits, deletes, notification toggles and
     * downloads: delegates to the base handler, then hides the comments loading indicator.
     */
    private void showLoadingError(ErrorModelNew error) {
        handleError(error);
        if (isViewAttached()) {
            getView().hideCommentsLoading();
        }
    }

    /**
     * Linear search by id in the cached list; returns null when no comment matches.
     */
    private AdvertComment getEditingCommentSource(final long commentId) {
        for (AdvertComment comment : comments) {
            if (comment.getId() == commentId) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Drives the send icon: valid with at least one attachment or with text that is not blank
     * after trimming.
     */
    private boolean isCommentValid() {
        String text = newComment.getText();
        List<AttachedFile> attachments = newComment.getAttachments();
        boolean isImageValid = attachments != null && !attachments.isEmpty();
        boolean isTextValid = text != null && !TextUtils.isEmpty(text.trim());
        return isImageValid || isTextValid;
    }

    /**
     * DISABLED marks the notification feature as switched off by properties; ON and OFF mirror the
     * advert's own flag.
     */
    public enum NotificationState {
        ON,
        OFF,
        DISABLED
    }
}
