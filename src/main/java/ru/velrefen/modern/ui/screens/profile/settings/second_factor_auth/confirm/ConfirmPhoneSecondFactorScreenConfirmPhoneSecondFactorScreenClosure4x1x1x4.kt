/*
 * Handles fourth-digit edits. It writes the state first so that sendCodeIfNeed reads the full
 * code, and then clears the view model error.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import androidx.compose.runtime.MutableState

internal class ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x1x4(
    private val sendCodeIfNeed: () -> Unit,
    private val viewModel: ConfirmPhoneSecondFactorViewModel,
    private val fourthDigit: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        fourthDigit.value = newValue
        sendCodeIfNeed()
        viewModel.resetError()
    }
}
