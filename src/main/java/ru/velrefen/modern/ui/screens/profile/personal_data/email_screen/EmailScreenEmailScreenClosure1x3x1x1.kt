/*
 * Click handler that records a profile-edit analytics event for the email source, then asks the
 * screen to save the typed email.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import androidx.compose.runtime.MutableState

import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent

internal class EmailScreenEmailScreenClosure1x3x1x1(
    private val onEvent: (EmailScreenEvent) -> Unit,
    private val emailState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        AnalyticsHelper.trackEvent(AppEvent.ProfileEdit(AppEvent.ProfileEdit.Source.EMAIL))
        // The state is read when the click happens, so the latest typed text is sent.
        onEvent(EmailScreenEvent.OnSaveEmailClicked(emailState.value))
    }
}
