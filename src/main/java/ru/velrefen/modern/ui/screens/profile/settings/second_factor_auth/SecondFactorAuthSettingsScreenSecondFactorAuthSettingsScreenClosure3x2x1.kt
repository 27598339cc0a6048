/*
 * A no-argument callback that dismisses the delete-factor dialog by sending
 * OnHideDeleteFactorDialog to onEvent.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x2x1(
    private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(SecondFactorAuthSettingsScreenEvent.OnHideDeleteFactorDialog)
    }
}
