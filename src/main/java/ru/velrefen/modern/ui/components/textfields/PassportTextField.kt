/*
 * Builds a passport input on top of `CustomTextField`. It adds a numeric keyboard, a localized
 * label and `PassportVisualTransformation`, which shows the digits as "1234 567890". It also caps
 * the raw text it passes upward at 10 characters. The stored value stays unformatted, and the
 * space exists only on screen.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenM3Colors

/**
 * `text` must be the raw value without the space. The transformation inserts the space itself.
 */
@Composable
fun PassportTextField(
    text: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    colors: TextFieldColors = VelrefenM3Colors.textFieldColors(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit = {},
) {
    // The label is read from resources on each recomposition, so it follows the current locale.
    val title = stringResource(id = R.string.kpp_screen_visitor_passport)
    val placeholder = ""
    // The length guard is wrapped in `remember` keyed on `onValueChange`. The wrapper is rebuilt
    // only when the caller passes a different callback.
    CustomTextField(
        value = text,
        enabled = enabled,
        isError = isError,
        colors = colors,
        keyboardActions = keyboardActions,
        label = title,
        placeholder = placeholder,
        visualTransformation = PassportVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        onValueChange = remember(onValueChange) {
            { newPassportText: String ->
                // Passport series and number together hold at most 10 digits
                if (newPassportText.length < 11) {
                    // Text of up to 10 characters is forwarded. An 11th character is never
                    // reported, so the caller keeps the previous value. The check counts
                    // characters, not digits.
                    onValueChange.invoke(newPassportText)
                }
            }
        }
    )
}
