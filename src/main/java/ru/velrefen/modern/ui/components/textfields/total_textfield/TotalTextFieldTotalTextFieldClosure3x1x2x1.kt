/*
 * Value-change callback that ignores edits longer than 18 characters and passes the rest through
 * sanitizeDecimalInput. It forwards only the text, and only when the result is non-null.
 */
package ru.velrefen.modern.ui.components.textfields.total_textfield

import androidx.compose.ui.text.input.TextFieldValue

internal class TotalTextFieldTotalTextFieldClosure3x1x2x1(private val onValueChange: (String) -> Unit) : (TextFieldValue) -> Unit {

    override fun invoke(newTextFieldValue: TextFieldValue) {
        // Input longer than 18 characters is ignored
        if (newTextFieldValue.text.length <= 18) {
            val decimalTextFieldValue = sanitizeDecimalInput(newTextFieldValue.text)
            // On a null result onValueChange is not called, so the caller's stored value stays as
            // it was.
            decimalTextFieldValue?.also { onValueChange(it) }
        }
    }
}
