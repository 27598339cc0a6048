/*
 * Handles edits to the fourth digit field: it stores the text, then tries to submit the code and
 * clears any shown error.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import androidx.compose.runtime.MutableState

internal class ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenClosure3x1x2x4x1(
    private val sendCodeIfNeed: () -> Unit,
    private val onEvent: (ConfirmCodeForUpdatePhoneScreenEvent) -> Unit,
    private val fourthDigit: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        fourthDigit.value = newValue
        // Runs after the store so the completeness check sees the new digit.
        sendCodeIfNeed()
        onEvent(ConfirmCodeForUpdatePhoneScreenEvent.OnResetError)
    }
}
