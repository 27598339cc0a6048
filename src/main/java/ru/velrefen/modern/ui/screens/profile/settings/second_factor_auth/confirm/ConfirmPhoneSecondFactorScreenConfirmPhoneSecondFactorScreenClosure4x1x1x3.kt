/*
 * Handles third-digit edits the same way: it stores the text first, then runs the submit check,
 * then calls resetError.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import androidx.compose.runtime.MutableState

internal class ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x1x3(
    private val sendCodeIfNeed: () -> Unit,
    private val viewModel: ConfirmPhoneSecondFactorViewModel,
    private val thirdDigit: MutableState<String>,
) : (String) -> Unit {
    /**
     * If this store came later, the check would read the old digit.
     */
    override fun invoke(newValue: String) {
        thirdDigit.value = newValue
        sendCodeIfNeed()
        viewModel.resetError()
    }
}
