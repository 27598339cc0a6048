/*
 * Renders a large, centered amount input inside a card, with the currency symbol from a
 * composition local placed beside it, plus a loading placeholder and two previews. The card's
 * click handler forwards taps to a FocusRequester attached to the text field, and the field's
 * focus changes update isFocused, which picks the border color. Each edit must pass a length cap
 * and then sanitizeDecimalInput before it reaches the caller's onValueChange. The caller owns the
 * value, so a rejected edit leaves the shown text unchanged.
 */
package ru.velrefen.modern.ui.components.textfields.total_textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.app.screens.main.LocalCurrencySymbolProvider
import ru.velrefen.modern.ui.components.TextFieldsParameters
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Edits whose raw text is longer than this are dropped before sanitizing, so the field never shows
 * more than 18 characters.
 */
private const val MAX_INPUT_LENGTH = 18

/** Enlarged total amount input with a trailing currency symbol. */
@Composable
fun TotalTextField(
    modifier: Modifier = Modifier,
    value: String,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    val currencySymbolStr = LocalCurrencySymbolProvider.current
    // Set only by the text field's onFocusChanged callback and read only to choose the border
    // color.
    var isFocused by remember { mutableStateOf(false) }

    // Passed to clickable together with a null indication, so a tap on the card shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }

    val containerColor = if (isEnabled) {
        VelrefenSdkConfigManager.ColorPalette.basicBgForeground
    } else {
        VelrefenSdkConfigManager.ColorPalette.basicBgDisabled
    }

    // The border is drawn only when the field is enabled, and its unfocused color matches the
    // enabled container color, so the border stands out only while the field has focus.
    val borderColor = if (isFocused) {
        VelrefenSdkConfigManager.ColorPalette.basicOnBgInput
    } else {
        VelrefenSdkConfigManager.ColorPalette.basicBgForeground
    }

    BaseCard(
        modifier = modifier
            .height(TextFieldsParameters.TOTAL_FIELD_HEIGHT)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Lets a tap anywhere on the card focus the field, which is needed because the
                // field itself is only as wide as its text.
                focusRequester.requestFocus()
            },
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
        ),
        shape = velrefenShapes.medium,
        border = if (isEnabled) BorderStroke(2.dp, borderColor) else null,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The TextFieldValue is rebuilt from the string on every recomposition with the
            // selection collapsed to the end, so the caret always follows the last character and
            // any selection the user makes is discarded. IntrinsicSize.Min sizes the field to its
            // text, so the Row centers the number and the symbol as one group.
            BasicTextField(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused }
                    .width(IntrinsicSize.Min),
                value = TextFieldValue(text = value, selection = TextRange(value.length)),
                onValueChange = { newValue: TextFieldValue ->
                    if (newValue.text.length <= MAX_INPUT_LENGTH) {
                        // A null result means the edit is rejected, so onValueChange is not called
                        // and the previous value stays on screen.
                        sanitizeDecimalInput(newValue.text)?.let { sanitized ->
                            onValueChange(sanitized)
                        }
                    }
                },
                enabled = isEnabled,
                readOnly = !isEnabled,
                textStyle = velrefenTypography.h1.copy(
                    fontWeight = FontWeight.W500,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions.Default,
                visualTransformation = DecimalInputVisualTransformation(),
                cursorBrush = SolidColor(VelrefenM3Colors.textFieldColors().cursorColor),
            )

            // Uses the same h1 style as the input but without its W500 weight and color override.
            BaseText(
                modifier = Modifier.padding(start = 8.dp),
                text = currencySymbolStr,
                style = velrefenTypography.h1,
            )
        }
    }
}

/**
 * Turns dots into commas and returns null for anything that does not fit the amount format. For
 * example, "." becomes "0,", "05" becomes "0,5", "12.5" becomes "12,5", and "12.345" returns null
 * because it has three fraction digits.
 */
internal fun sanitizeDecimalInput(input: String): String? {
    val normalized = input.replace(".", ",")
    val candidate = when {
        normalized == "," -> "0,"
        normalized.length >= 2 && normalized[0] == '0' && normalized[1].isDigit() -> "0,${normalized[1]}"
        else -> normalized
    }

    // The pattern allows digits, then optionally a comma and up to two digits. The empty string
    // also matches, so the user can clear the field.
    return candidate.takeIf { Regex("^\\d*(,\\d{0,2})?\$").matches(it) }
}

/** Loading placeholder for [TotalTextField]. */
@Composable
fun TotalTextFieldLoading() {
    // The minimum height matches the field's fixed height, so swapping in the real field does not
    // shift the layout.
    CardLoading(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = TextFieldsParameters.TOTAL_FIELD_HEIGHT),
    )
}

/**
 * The two previews use the same value. The disabled one shows the disabled background and no
 * border.
 */
@Preview
@Composable
fun TotalTextFieldPreviewEnabled() {
    VelrefenTheme {
        TotalTextField(
            value = "2174,47",
            onValueChange = {},
        )
    }
}

@Preview
@Composable
fun TotalTextFieldPreviewDisabled() {
    VelrefenTheme {
        TotalTextField(
            value = "2174,47",
            isEnabled = false,
            onValueChange = {},
        )
    }
}
