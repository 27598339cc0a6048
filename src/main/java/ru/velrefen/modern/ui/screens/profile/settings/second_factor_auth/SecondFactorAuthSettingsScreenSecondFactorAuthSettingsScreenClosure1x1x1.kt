/*
 * A no-argument callback that reports a back press by sending OnBackPressed to onEvent.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure1x1x1(
    private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(SecondFactorAuthSettingsScreenEvent.OnBackPressed)
    }
}
