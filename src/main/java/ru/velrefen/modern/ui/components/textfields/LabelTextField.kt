/*
 * Lays out a text field with an optional error caption underneath. LabelTextField keeps no state
 * of its own: it passes its inputs to CustomTextField inside a top-aligned, start-aligned Column,
 * and adds a caption only in an error case.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Devices.NEXUS_7
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The text passed on is always the caller's value, so the caller must store it and update it from
 * onValueChange.
 */
@Composable
fun LabelTextField(
    modifier: Modifier = Modifier,
    value: String,
    textStyle: TextStyle = velrefenTypography.body1,
    label: String = "",
    placeholder: String = "",
    error: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = VelrefenM3Colors.textFieldColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onFocusChanged: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every parameter except modifier and error is passed through unchanged. The modifier is
        // applied to the Column, so size and padding cover both the field and the caption.
        CustomTextField(
            value = value,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            isError = isError,
            colors = colors,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            enabled = enabled,
            readOnly = readOnly,
            onValueChange = onValueChange,
            visualTransformation = visualTransformation,
            onFocusChanged = onFocusChanged,
        )
        // Both checks must hold. With isError true and an error of "" or "  ", no caption appears.
        // With an error of "Required" and isError false, the caption is also hidden.
        if (!error.isBlank() && isError) {
            // The caption color comes from the SDK palette, not from the colors parameter, so
            // custom field colors leave it unchanged.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 9.dp),
                text = error,
                style = velrefenTypography.caption,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert
            )
        }
    }
}

@Preview(showSystemUi = false, device = NEXUS_7, locale = "ru")
@Composable
private fun LabelTextFieldPreview() {
    // The preview shows only an empty theme block, with no field inside it.
    VelrefenTheme {

    }
}
