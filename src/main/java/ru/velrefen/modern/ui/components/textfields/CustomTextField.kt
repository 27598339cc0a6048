/*
 * Builds a Material 3 TextField inside a full-width column, adding a label, a placeholder, a
 * trailing icon and an error caption beneath it. The label's color and style, and the trailing
 * icon, are chosen from the error flag, the current text and a local focus flag. The caller owns
 * the text: it passes `value` in and must apply what arrives through `onValueChange`, including
 * the empty string sent by the clear button. Focus changes update the local flag and are also
 * forwarded to the caller. Four previews render the error, filled, placeholder-only and multiline
 * states.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The outer Column always fills the width. The caller's `modifier` is applied to the inner
 * TextField, not to the Column.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String,
    textStyle: TextStyle = velrefenTypography.body1,
    label: String? = null,
    labelTextColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
    placeholder: String = "",
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    colors: TextFieldColors = VelrefenM3Colors.textFieldColors(),
    shape: Shape = velrefenTextFieldShapes.small,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {}
) {
    // Starts false until a focus event arrives. It decides the label's color and style and whether
    // the clear button is shown.
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifiers come first in the chain. Width, focus requester and focus
        // listener are appended after them.
        val mod = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                // The local flag is set before the caller's callback runs, so both see the same
                // focus value.
                isFocused = it.isFocused
                onFocusChanged(it.isFocused)
            }
        // This shadows the `label` parameter. A null or empty label gives a null slot, so
        // TextField draws no label at all.
        val label: (@Composable () -> Unit)? = label?.takeIf { it.isNotEmpty() }?.let {
            {
                BaseText(
                    text = it,
                    color = when {
                        // Error is checked before focus. A focused field that is in error
                        // therefore shows its label in the alert color.
                        isError -> VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert
                        isFocused -> VelrefenSdkConfigManager.ColorPalette.basicOnBgInput
                        else -> labelTextColor
                    },
                    style = when {
                        // The label is smaller once it floats. With an empty value and no focus it
                        // stays body1; typing "a" or focusing the field switches it to caption.
                        value.isNotEmpty() || isFocused -> velrefenTypography.caption
                        else -> velrefenTypography.body1
                    }
                )
            }
        }
        // An empty placeholder string gives a null slot, so nothing is drawn.
        val placeholderContent: (@Composable () -> Unit)? =
            placeholder.takeIf { it.isNotEmpty() }?.let {
                {
                    BaseText(
                        text = it,
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        style = velrefenTypography.body1
                    )
                }
            }
        // This slot is always passed, even when neither branch below matches and it draws nothing.
        val trailing: @Composable () -> Unit = {
            when {
                // The alert icon takes priority, so no clear button appears while the field is in
                // error.
                isError -> {
                    Image(
                        painter = painterResource(R.drawable.ic_alert),
                        contentDescription = "ic_alert"
                    )
                }

                // Uses isNotBlank. A focused value of "   " shows no clear button, while " a"
                // does.
                value.isNotBlank() && isFocused -> {
                    Image(
                        modifier = Modifier.clickable { onValueChange("") },
                        painter = painterResource(R.drawable.ic_cancel_20),
                        contentDescription = "clear text"
                    )
                }
            }
        }
        // The field's own error tint comes from `colors`, selected by `isError`.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = mod,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholderContent,
            trailingIcon = trailing,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            shape = shape,
            colors = colors
        )
        // The caption needs both conditions. With `isError` set but a null or empty `errorText`,
        // only the icon and the alert colors signal the error.
        if (isError && !errorText.isNullOrEmpty()) {
            BaseText(
                text = errorText,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
                style = velrefenTypography.caption
            )
        }
    }
}

/**
 * Shows the alert icon, the alert label color and the caption under a filled field.
 */
@Preview
@Composable
private fun CustomErrorTextFieldPreview() {
    VelrefenTheme {
        CustomTextField(
            value = "текстообычно6+!$\"",
            isError = true,
            errorText = "Обязательное поле для заполнения",
            label = "Телефон",
            onValueChange = {}
        )
    }
}

@Preview
@Composable
private fun CustomTextFieldPreview() {
    VelrefenTheme {
        CustomTextField(
            value = "текстообычно6+!$\"",
            label = "label",
            onValueChange = {}
        )
    }
}

/**
 * With an empty value and no focus, the label stays body1 and the placeholder slot is supplied.
 */
@Preview
@Composable
private fun CustomTextFieldPlaceholderPreview() {
    VelrefenTheme {
        CustomTextField(
            value = "",
            label = "label",
            placeholder = "placeholder",
            onValueChange = {}
        )
    }
}

@Preview
@Composable
private fun CustomTextFieldMultilinePreview() {
    VelrefenTheme {
        // `singleLine = false` lets the long value wrap onto several lines instead of scrolling
        // horizontally.
        CustomTextField(
            textStyle = velrefenTypography.body1,
            label = "label",
            value = "текстобычно6+!$\" текстобычно6+!$\"текстобычно6+!$\"текстобычно6+!$\"",
            singleLine = false,
            onValueChange = {},
        )
    }
}
