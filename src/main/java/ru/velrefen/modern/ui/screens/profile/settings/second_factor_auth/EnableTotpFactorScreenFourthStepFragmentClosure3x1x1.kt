/*
 * Parameterless callback for the fourth step that sends OnBackPressed through the supplied event
 * handler whenever invoked.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

internal class EnableTotpFactorScreenFourthStepFragmentClosure3x1x1(
    private val onEvent: (EnableTotpFactorScreenEvent) -> Unit
) : () -> Unit {

    override operator fun invoke() {
        onEvent.invoke(EnableTotpFactorScreenEvent.OnBackPressed)
    }
}
