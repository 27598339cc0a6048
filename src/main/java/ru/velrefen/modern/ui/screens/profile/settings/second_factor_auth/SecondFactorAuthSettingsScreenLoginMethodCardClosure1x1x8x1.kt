/*
 * Turns warning-message clicks into screen events. Cancel-email and resend-email clicks become the
 * matching SecondFactorAuthSettingsScreenEvent, and pay-debt clicks are dropped.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.modern.ui.components.cards.WarningMessageClickEvent

internal class SecondFactorAuthSettingsScreenLoginMethodCardClosure1x1x8x1(private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit) :
    (WarningMessageClickEvent) -> Unit {
    override fun invoke(clickEvent: WarningMessageClickEvent) {
        when (clickEvent) {
            WarningMessageClickEvent.OnCancelEmailChangingClicked -> {
                onEvent(SecondFactorAuthSettingsScreenEvent.OnCancelEmailChanging)
            }
            WarningMessageClickEvent.OnResendEmailClicked -> onEvent(
                SecondFactorAuthSettingsScreenEvent.OnResendEmailClicked
            )
            // A pay-debt click sends no event from this screen.
            WarningMessageClickEvent.OnPayDebtClicked -> Unit
        }
    }
}
