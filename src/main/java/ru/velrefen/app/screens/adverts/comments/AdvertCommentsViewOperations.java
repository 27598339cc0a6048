/*
 * Callbacks the comments controller uses to update the screen: loading indicators, comment pages,
 * the draft being composed, user info, the send icon and notification state.
 */
package ru.velrefen.app.screens.adverts.comments;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AdvertComment;
import ru.velrefen.domain.models.user.UserInfo;

interface AdvertCommentsViewOperations extends MVC.ViewOperations {

    void showCommentsLoading();

    void hideCommentsLoading();

    /**
     * clearList and scrollToBottom are both true only for the first page.
     */
    void showCommentsPage(List<AdvertComment> comments, boolean clearList, boolean scrollToBottom);

    void showAllComments(List<AdvertComment> comments);

    void setCommentsEnabled(boolean enabled);

    void showEmptyScreen();

    void showNewComment(AdvertComment newComment, boolean editMode);

    void showUserInfo(UserInfo userInfo);

    void updateSendIcon(boolean isSendAvailable);

    void showAttachment(String filePath);

    void updateNotificationsEnabled();
}
