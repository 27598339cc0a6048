/*
 * A no-argument callback that sends OnDeleteFactor for the factor captured at construction. Each
 * invoke sends one event, so repeated clicks send repeated events.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.data.model.registration.SecondFactorAuthType

internal class SecondFactorAuthSettingsScreenLoginMethodCardClosure1x1x5x1(
    private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit,
    private val factor: SecondFactorAuthType
) : () -> Unit {
    override fun invoke() {
        onEvent(SecondFactorAuthSettingsScreenEvent.OnDeleteFactor(factor))
    }
}
