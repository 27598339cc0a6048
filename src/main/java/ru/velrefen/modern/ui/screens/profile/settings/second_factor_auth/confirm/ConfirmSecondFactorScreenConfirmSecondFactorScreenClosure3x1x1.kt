/*
 * Zero-argument callback that forwards OnBackPressed to the given onEvent handler, so it fits
 * wherever a () -> Unit is expected.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ConfirmSecondFactorScreenEvent

class ConfirmSecondFactorScreenConfirmSecondFactorScreenClosure3x1x1(
    private val onEvent: (ConfirmSecondFactorScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ConfirmSecondFactorScreenEvent.OnBackPressed)
    }
}
