/*
 * Starts binding the phone factor by sending OnBindFactor(PHONE). When the result reports bound as
 * false, it sends OnEnablePhoneFactorClick, which carries no factor or id. Otherwise it refreshes
 * the factor list.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.data.model.registration.SecondFactorAuthType

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x1x3x1(private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(
            SecondFactorAuthSettingsScreenEvent.OnBindFactor(
                SecondFactorAuthType.PHONE
            ) { _, bound ->
                if (bound == false) {
                    onEvent(SecondFactorAuthSettingsScreenEvent.OnEnablePhoneFactorClick)
                } else {
                    onEvent(SecondFactorAuthSettingsScreenEvent.OnGetSecondFactors)
                }
            }
        )
    }
}
