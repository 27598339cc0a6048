/*
 * Handles the save button on the full-name screen: it logs a profile-edit analytics event tagged
 * with the name source, then sends OnSaveUserClicked built from the three shared Compose text
 * states.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import androidx.compose.runtime.MutableState
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent

internal class UserFullNameScreenUserFullNameScreenClosure4x1x4x1(
    private val onEvent: (UserFullNameScreenEvent) -> Unit,
    private val nameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val middleNameState: MutableState<String>
) : () -> Unit {
    override fun invoke() = sendSaveClick()

    private fun sendSaveClick() {
        AnalyticsHelper.trackEvent(
            appEvent = AppEvent.ProfileEdit(
                source = AppEvent.ProfileEdit.Source.NAME,
            )
        )

        // The fields are read at click time, so the event carries whatever they hold when save is
        // pressed, including empty strings.
        onEvent.invoke(
            UserFullNameScreenEvent.OnSaveUserClicked(
                name = nameState.value,
                lastName = lastNameState.value,
                middleName = middleNameState.value
            )
        )
    }
}
