/*
 * Handles the confirm action of the edit-personal-data warning. It first hides the dialog. It then
 * opens phone editing if the warning is for PHONE, and email editing for any other value, passing
 * in the current number or address from the captured state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x5x1(private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit,
                       private val state: SecondFactorAuthSettingsState) : () -> Unit {
    override fun invoke() {
        // Hide is sent first, so the handler sees the dialog closed before it receives the edit
        // request.
        onEvent(SecondFactorAuthSettingsScreenEvent.OnHideEditPersonalDataDialog)
        if (state.showEditPersonalDataWarning == SecondFactorAuthType.PHONE) {
            // secondFactorAuthState must be a Success here, or the cast throws ClassCastException
            // after the hide event has already gone out. A null phoneNumber is sent as an empty
            // string.
            onEvent(
                SecondFactorAuthSettingsScreenEvent.OnEditPhoneNumberClick(
                    (state.secondFactorAuthState as SecondFactorAuthScreenState.Success).phoneNumber
                        ?: ""
                )
            )
        } else {
            // Any showEditPersonalDataWarning value other than PHONE reaches this branch. A null
            // email is sent as an empty string.
            onEvent(
                SecondFactorAuthSettingsScreenEvent.OnEditEmailClick(
                    (state.secondFactorAuthState as SecondFactorAuthScreenState.Success).email
                        ?: ""
                )
            )
        }
    }
}
