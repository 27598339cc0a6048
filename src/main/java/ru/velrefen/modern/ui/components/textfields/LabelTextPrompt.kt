/*
 * Renders a disabled Material 3 text field as a display-only row that shows a main text and an
 * optional smaller caption, with a trailing slot on the right. LabelTextPrompt builds the field
 * and passes a non-blank caption to the private LabelText. Container and default caption colors
 * come from VelrefenSdkConfigManager.ColorPalette, and typography and shape come from the theme.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * With enabled = false the field takes no focus or input, so onValueChange never matters; a null
 * labelTextColor falls back to basicOnBgSecondary when the caption is drawn.
 */
@Composable
fun LabelTextPrompt(
    modifier: Modifier = Modifier,
    text: String,
    labelText: String,
    trailingIcon: @Composable () -> Unit = {},
    textColor: Color = Color.Black,
    labelTextColor: Color? = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
) {
    // Display-only field: the value stays empty and the content is rendered in the label slot
    TextField(
        value = "",
        onValueChange = {},
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds(),
        enabled = false,
        label = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = text,
                    color = textColor,
                    style = velrefenTypography.body1
                )
                // A caption that is empty or only whitespace, such as "  ", skips both the spacer
                // and LabelText.
                if (labelText.isNotBlank()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    LabelText(
                        labelText,
                        labelTextColor ?: VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
                    )
                } else {
                    // The empty Text still takes one caption-sized line, so the field keeps some
                    // height below the main text when there is no caption.
                    Text(text = "", fontSize = velrefenTypography.caption.fontSize)
                }
            }
        },
        trailingIcon = {
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // The default empty lambda still leaves the 48dp box in place, so the trailing
                // space is reserved even without an icon.
                trailingIcon()
            }
        },
        shape = velrefenTextFieldShapes.medium,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
            unfocusedContainerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
            disabledContainerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
            errorContainerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
            disabledLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
        )
    )
}

/**
 * Draws the caption in caption style, below the main text and a 6dp spacer.
 */
@Composable
private fun LabelText(
    labelText: String,
    labelTextColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
) {
    Text(
        text = labelText,
        color = labelTextColor,
        style = velrefenTypography.caption
    )
}

@Preview(showBackground = true)
@Composable
private fun LabelTextPromptPreview() {
    // Shows the caption branch, with the default empty trailing icon and default colors.
    LabelTextPrompt(
        text = "Text",
        labelText = "6.55"
    )
}
