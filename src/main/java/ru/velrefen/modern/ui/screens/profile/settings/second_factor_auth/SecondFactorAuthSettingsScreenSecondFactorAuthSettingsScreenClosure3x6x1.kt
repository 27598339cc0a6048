/*
 * A no-argument callback that dismisses the resend-email dialog by sending OnHideResendEmailDialog
 * to onEvent.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x6x1(
    private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(SecondFactorAuthSettingsScreenEvent.OnHideResendEmailDialog)
    }
}
