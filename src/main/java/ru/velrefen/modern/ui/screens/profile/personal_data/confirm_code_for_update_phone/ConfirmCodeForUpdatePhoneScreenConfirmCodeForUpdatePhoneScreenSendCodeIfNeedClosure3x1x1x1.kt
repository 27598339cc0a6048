/*
 * Joins four shared digit states into one confirmation code and emits it for checking. The digit
 * change handlers call such a callback after each edit.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import androidx.compose.runtime.MutableState

internal class ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenSendCodeIfNeedClosure3x1x1x1(
    private val onEvent: (ConfirmCodeForUpdatePhoneScreenEvent) -> Unit,
    private val firstDigit: MutableState<String>,
    private val secondDigit: MutableState<String>,
    private val thirdDigit: MutableState<String>,
    private val fourthDigit: MutableState<String>
) : () -> Unit {

    // Sends the code for checking once all four digits are filled in
    override fun invoke() {
        // Whitespace-only digits count as empty, so nothing is sent until every field has visible
        // text.
        if (firstDigit.value.isNotBlank() && secondDigit.value.isNotBlank() &&
            thirdDigit.value.isNotBlank() && fourthDigit.value.isNotBlank()
        ) {
            // For example, digits 1, 2, 3 and 4 give "1234".
            val confirmCode =
                firstDigit.value + secondDigit.value + thirdDigit.value + fourthDigit.value
            onEvent(ConfirmCodeForUpdatePhoneScreenEvent.OnCheckConfirmCode(confirmCode))
        }
    }
}
