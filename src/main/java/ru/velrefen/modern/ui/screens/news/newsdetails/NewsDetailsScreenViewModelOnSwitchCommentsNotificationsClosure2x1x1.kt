/*
 * Builds the state after a notification toggle has finished, using the returned news item. The
 * button shows the resulting on or off flag, and a success dialog opens only when that flag is on.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.Advert
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButtonState

internal class NewsDetailsScreenViewModelOnSwitchCommentsNotificationsClosure2x1x1(
    private val news: Advert?
) : (SimpleContext<NewsDetailsScreenState>) -> NewsDetailsScreenState {
    override fun invoke(
        reduce: SimpleContext<NewsDetailsScreenState>
    ): NewsDetailsScreenState {
        // A null news object makes enabled false, so the button shows notifications off.
        return reduce.state.copy(
            commentsNotificationState = CommentsNotificationButtonState.Loaded(
                enabled = news?.notificationsEnable ?: false
            ),
            // The success dialog is shown only after notifications were turned on
            notificationSuccessDialog = if (news?.notificationsEnable == true) {
                // Uses the dialog_success header, the advert_notification_success_text body and an
                // ok button.
                DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.dialog_success),
                    mainText = UiText.StringResource(R.string.advert_notification_success_text),
                    yesButtonText = UiText.StringResource(R.string.ok)
                )
            } else {
                // This branch also runs when news is null, and it clears any success dialog left
                // from an earlier toggle.
                DialogState.Gone
            }
        )
    }
}
