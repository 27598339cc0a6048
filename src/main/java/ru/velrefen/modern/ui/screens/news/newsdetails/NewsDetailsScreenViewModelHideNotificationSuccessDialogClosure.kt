/*
 * Orbit intent body that hides the notification success dialog by reducing the screen state to a
 * copy whose notificationSuccessDialog is Gone.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class NewsDetailsScreenViewModelHideNotificationSuccessDialogClosure :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        // Reducing again while the dialog is already Gone gives an equal state, so repeated calls
        // are harmless.
        syntax.reduce {
            state.copy(
                notificationSuccessDialog = DialogState.Gone
            )
        }
    }
}
