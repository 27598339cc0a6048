/*
 * A no-argument callback that, when invoked, sends an OnEditPersonalData event for the factor
 * fixed at construction to the onEvent handler.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.data.model.registration.SecondFactorAuthType

internal class SecondFactorAuthSettingsScreenLoginMethodCardClosure1x1x3x1(
    private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit,
    private val factor: SecondFactorAuthType
) : () -> Unit {
    override fun invoke() {
        onEvent(SecondFactorAuthSettingsScreenEvent.OnEditPersonalData(factor))
    }
}
