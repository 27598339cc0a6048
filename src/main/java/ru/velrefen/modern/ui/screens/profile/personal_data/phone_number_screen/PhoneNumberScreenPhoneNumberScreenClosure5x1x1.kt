/*
 * On a tap, it first logs a phone profile-edit analytics event, then sends
 * OnGetConfirmationCodeClicked to the screen's event handler.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent

internal class PhoneNumberScreenPhoneNumberScreenClosure5x1x1(
    private val onEvent: (PhoneNumberScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        AnalyticsHelper.trackEvent(AppEvent.ProfileEdit(AppEvent.ProfileEdit.Source.PHONE))
        onEvent.invoke(PhoneNumberScreenEvent.OnGetConfirmationCodeClicked)
    }

}
