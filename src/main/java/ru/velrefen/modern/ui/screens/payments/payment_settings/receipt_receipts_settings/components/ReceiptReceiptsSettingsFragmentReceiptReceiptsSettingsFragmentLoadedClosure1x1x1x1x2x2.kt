/*
 * A keyboard-action callback that hides the software keyboard and then clears focus; the
 * KeyboardActionScope it receives is not read.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x2(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(value: KeyboardActionScope) {
        // The controller is nullable, and when it is null only the focus is cleared.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
