/*
 * Zero-argument callback that sends OnCantReceiveCodeDialog to the given onEvent handler each time
 * it is invoked.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ConfirmSecondFactorScreenEvent

class ConfirmSecondFactorScreenConfirmSecondFactorScreenClosure5x1x3x1(
    private val onEvent: (ConfirmSecondFactorScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ConfirmSecondFactorScreenEvent.OnCantReceiveCodeDialog)
    }
}
