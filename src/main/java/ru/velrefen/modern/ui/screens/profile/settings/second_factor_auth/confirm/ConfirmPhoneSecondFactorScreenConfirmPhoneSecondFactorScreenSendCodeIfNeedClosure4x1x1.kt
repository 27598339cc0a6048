/*
 * Submits the confirmation code only when all four digit states hold non-blank text, and does
 * nothing otherwise. Each digit handler calls it after every edit, so whichever digit fills the
 * code last triggers the check. A digit that is empty or only whitespace holds it back.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenSendCodeIfNeedClosure4x1x1(
    private val keyBoardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val viewModel: ConfirmPhoneSecondFactorViewModel,
    private val firstDigit: MutableState<String>,
    private val secondDigit: MutableState<String>,
    private val thirdDigit: MutableState<String>,
    private val fourthDigit: MutableState<String>,
    private val onEvent: (ConfirmPhoneSecondFactorEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Submit the code only once all four digits are entered
        if (
            firstDigit.value.isNotBlank()
            && secondDigit.value.isNotBlank()
            && thirdDigit.value.isNotBlank()
            && fourthDigit.value.isNotBlank()
        ) {
            // The keyboard is hidden only when a controller exists, and focus is cleared before
            // the check.
            keyBoardController?.hide()
            focusManager.clearFocus()
            // The digits are joined in order, so "1", "2", "3", "4" gives "1234". The lambda sends
            // OnBackPressed whenever the view model invokes it.
            viewModel.checkConfirmCode(
                firstDigit.value
                + secondDigit.value
                + thirdDigit.value
                + fourthDigit.value,

                { onEvent(ConfirmPhoneSecondFactorEvent.OnBackPressed) }
            )
        }
    }
}
