/*
 * Handles edits to the first digit field: it stores the new text, runs the submit check, and then
 * clears any error shown.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import androidx.compose.runtime.MutableState

internal class ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x1x1(
    private val sendCodeIfNeed: () -> Unit,
    private val viewModel: ConfirmPhoneSecondFactorViewModel,
    private val firstDigit: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        firstDigit.value = newValue
        // This runs after the store, so the check sees the new first digit.
        sendCodeIfNeed()
        viewModel.resetError()
    }
}
