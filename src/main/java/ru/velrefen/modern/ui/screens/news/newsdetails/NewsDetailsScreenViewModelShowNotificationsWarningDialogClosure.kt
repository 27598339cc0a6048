/*
 * Shows the notification warning dialog by reducing the screen state when run as an Orbit intent
 * body, and replaces any notificationWarningDialog value set before.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

/** Intent body that shows the dialog asking about news notifications. */
internal class NewsDetailsScreenViewModelShowNotificationsWarningDialogClosure :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        // reduce runs the lambda on the current state and makes its result the new state.
        syntax.reduce {
            // copy changes only notificationWarningDialog and keeps every other field; the header
            // and the yes button share one string resource, and each text is passed as a resource
            // reference rather than a resolved string.
            state.copy(
                notificationWarningDialog = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.advert_notification_dialog_on),
                    mainText = UiText.StringResource(R.string.advert_notification_dialog_text),
                    noButtonText = UiText.StringResource(R.string.advert_notification_dialog_off),
                    yesButtonText = UiText.StringResource(R.string.advert_notification_dialog_on)
                )
            )
        }
    }
}
