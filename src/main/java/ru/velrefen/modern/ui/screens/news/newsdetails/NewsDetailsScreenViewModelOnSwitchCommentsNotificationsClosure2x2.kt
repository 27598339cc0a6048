/*
 * Handles an error from switching comment notifications with a single Orbit reduce. The error
 * dialog shows the error's text, and the notifications toggle returns to the view model's cached
 * value.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButtonState

internal class NewsDetailsScreenViewModelOnSwitchCommentsNotificationsClosure2x2(
    private val model: NewsDetailsScreenViewModel,
    private val errorModel: ErrorModelNew,
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        // Both changes happen in one copy, so the dialog and the toggle reset arrive in the same
        // new state. A null cache counts as disabled, so a null cached value gives Loaded(enabled
        // = false).
        syntax.reduce {
            // Restore the toggle to its last cached value and show the error
            val commentsNotificationButtonState =
                CommentsNotificationButtonState.Loaded(enabled = model.cachedNotificationsToggle ?: false)
            // A missing title or message becomes an empty string, so the dialog is still Visible
            // rather than skipped.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel.title ?: "",
                    message = errorModel.message ?: ""
                ),
                commentsNotificationState = commentsNotificationButtonState
            )
        }
    }
}
