/*
 * Callback that forwards a back-press event to the screen's event handler each time it runs.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

internal class EnableTotpFactorScreenEnableTotpFactorScreenClosure1x1x1(
    private val onEvent: (EnableTotpFactorScreenEvent) -> Unit
) : () -> Unit {

    override operator fun invoke() {
        onEvent.invoke(EnableTotpFactorScreenEvent.OnBackPressed)
    }
}
