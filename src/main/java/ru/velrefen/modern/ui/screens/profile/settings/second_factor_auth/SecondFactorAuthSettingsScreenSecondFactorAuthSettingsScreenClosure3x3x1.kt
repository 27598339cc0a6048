/*
 * Confirms deletion by sending OnRemoveFactor with state.showDeleteFactorDialog. The value is read
 * from the state object captured at construction.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

internal class SecondFactorAuthSettingsScreenSecondFactorAuthSettingsScreenClosure3x3x1(
    private val onEvent: (SecondFactorAuthSettingsScreenEvent) -> Unit,
    private val state: SecondFactorAuthSettingsState
) : () -> Unit {
    override fun invoke() {
        onEvent(
            SecondFactorAuthSettingsScreenEvent.OnRemoveFactor(
                state.showDeleteFactorDialog
            )
        )
    }
}
