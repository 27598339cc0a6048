/*
 * Starts binding the email factor by sending OnBindFactor(EMAIL) with a result callback. That
 * callback later sends a second event through the same onEvent, so one click can lead to two
 * events.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.data.model.registration.SecondFactorAuthType

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x1x1x1(private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(
            SecondFactorAuthSettingsScreenEvent.OnBindFactor(
                SecondFactorAuthType.EMAIL
            ) { _, bound ->
                if (bound == false) {
                    onEvent(
                        SecondFactorAuthSettingsScreenEvent.OnEnableEmailFactorClick(
                            SecondFactorAuthType.EMAIL
                        )
                    )
                } else {
                    onEvent(SecondFactorAuthSettingsScreenEvent.OnGetSecondFactors)
                }
            }
        )
    }
}
