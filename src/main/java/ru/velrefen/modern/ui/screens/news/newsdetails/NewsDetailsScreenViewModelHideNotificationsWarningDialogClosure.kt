/*
 * Orbit intent body that hides the notification warning dialog by reducing the screen state to a
 * copy whose notificationWarningDialog is Gone.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class NewsDetailsScreenViewModelHideNotificationsWarningDialogClosure :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        // The success dialog field is left as it is; only the warning dialog field is reset here.
        syntax.reduce {
            state.copy(
                notificationWarningDialog = DialogState.Gone
            )
        }
    }
}
