/*
 * A no-argument callback that closes the edit-personal-data dialog by sending
 * OnHideEditPersonalDataDialog.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x4x1(
    private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(SecondFactorAuthSettingsScreenEvent.OnHideEditPersonalDataDialog)
    }
}
