package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ConfirmSecondFactorScreenEvent

class ConfirmSecondFactorScreenConfirmSecondFactorScreenClosure5x1x1(
    private val codeLength: Int,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onEvent: (ConfirmSecondFactorScreenEvent) -> Unit,
    private val codeState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        codeState.value = newValue

        // Reaching codeLength submits the value clipped to codeLength, so a pasted
        // "1234567" with codeLength 6 is checked as its first six characters.
        if (newValue.length >= codeLength) {
            keyboardController?.hide()
            focusManager.clearFocus()

            // The second argument lets the check handler trigger back navigation through the same
            // onEvent channel.
            onEvent(
                ConfirmSecondFactorScreenEvent.OnCheckConfirmCode(
                    newValue.take(codeLength),
                    { onEvent(ConfirmSecondFactorScreenEvent.OnBackPressed) }
                )
            )
        }

        // Keep only the first codeLength characters
        if (newValue.length > codeLength) {
            // Trimming happens after the check event, so the field shows at most codeLength
            // characters, matching the clipped value the event above carried.
            codeState.value = newValue.substring(0, codeLength)
        }

        // Runs on every keystroke, including after a submit, so any shown error is cleared as soon
        // as the user edits the code.
        onEvent(ConfirmSecondFactorScreenEvent.OnResetError)
    }
}
