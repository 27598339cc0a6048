/*
 * Contract the chat controller uses to drive its view: comment form availability, a loading row,
 * paged or full comment lists, draft restore, pending attachments, opening an attachment URL and
 * send icon state.
 */
package ru.velrefen.app.screens.requests.details.chat;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.RequestComment;

interface RequestChatViewOperations extends MVC.ViewOperations {
    void setCommentsEnabled(boolean enabled);

    void showCommentsLoading();

    void hideCommentsLoading();

    void showCommentsPage(List<RequestComment> page, int pageNumber, boolean scrollToBottom);

    void showAllComments(List<RequestComment> comments, boolean scrollToBottom);

    void showNewComment(RequestComment comment);

    void showAttachments(List<AttachedFile> attachments);

    void showAttachment(String url);

    void updateSendIcon(boolean enabled);
}
