/*
 * Renders one selectable row with a label on the left, taking 80% of the width, and a radio button
 * in a 48dp box on the right, coloured and styled from the SDK config and theme. A tap on the box
 * or on the button reports the row's own text to the caller, so a parent holding the chosen value
 * can compare it and pass back isSelected.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.switchers.BaseRadioButton
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun RadioButtonTextField(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onClick: (address: String) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Remembered so the same source survives recomposition; with indication = null, taps on
        // the box draw no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            modifier = Modifier.fillMaxWidth(0.8f),
            text = text,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            style = velrefenTypography.body1,
            textAlign = TextAlign.Start
        )
        // The whole 48dp box is the tap target, larger than the radio button itself, and selected
        // exposes the checked state to accessibility services.
        Box(
            modifier = Modifier
                // This row height
                .size(48.dp)
                .selectable(
                    indication = null,
                    interactionSource = interactionSource,
                    selected = isSelected,
                    onClick = { onClick(text) },
                ),
            contentAlignment = Alignment.Center
        ) {
            // Calls onClick with the same text as the box, so both tap paths report identical
            // values.
            BaseRadioButton(
                selected = isSelected,
                onClick = { onClick(text) }
            )
        }
    }
}

@Preview
@Composable
private fun RadioButtonTextFieldPreview() {
    VelrefenTheme {
        // Shows the selected state with a no-op callback.
        RadioButtonTextField(text = "Торговый центр", isSelected = true, onClick = {})
    }
}
