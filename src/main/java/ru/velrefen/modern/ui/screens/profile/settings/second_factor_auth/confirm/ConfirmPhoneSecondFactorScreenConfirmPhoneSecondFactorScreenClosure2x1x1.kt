/*
 * Each call of this function object sends OnBackPressed to the event handler it was given.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

internal class ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure2x1x1(
    private val onEvent: (ConfirmPhoneSecondFactorEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(ConfirmPhoneSecondFactorEvent.OnBackPressed)
    }
}
