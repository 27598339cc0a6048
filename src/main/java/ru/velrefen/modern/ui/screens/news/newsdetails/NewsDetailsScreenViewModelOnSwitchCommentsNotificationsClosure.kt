/*
 * Starts a comment-notification toggle by setting the button to loading and closing the warning
 * dialog in one state update.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButtonState

internal class NewsDetailsScreenViewModelOnSwitchCommentsNotificationsClosure :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>
    ) {
        syntax.reduce {
            // The button stays in Loading until some later reduction replaces
            // commentsNotificationState.
            state.copy(
                commentsNotificationState = CommentsNotificationButtonState.Loading,
                notificationWarningDialog = DialogState.Gone
            )
        }
    }
}
