/*
 * Starts binding the TOTP factor by sending OnBindFactor(TOTP). Its result callback either starts
 * TOTP enabling or asks for the factor list again.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.data.model.registration.SecondFactorAuthType

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x1x2x1(private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(
            SecondFactorAuthSettingsScreenEvent.OnBindFactor(
                SecondFactorAuthType.TOTP
            ) { bindingId, bound ->
                if (bound == false) {
                    // Unlike the email and phone variants, this one passes the bindingId from the
                    // bind result into OnEnableTotpFactorClick.
                    onEvent(SecondFactorAuthSettingsScreenEvent.OnEnableTotpFactorClick(bindingId))
                } else {
                    onEvent(SecondFactorAuthSettingsScreenEvent.OnGetSecondFactors)
                }
            }
        )
    }
}
