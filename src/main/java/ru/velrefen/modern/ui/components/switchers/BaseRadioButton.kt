/*
 * Wraps the Material 3 RadioButton with colors read from VelrefenSdkConfigManager.ColorPalette;
 * the selection state and the click handler stay with the caller, and the button takes no
 * modifier.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun BaseRadioButton(
    enabled: Boolean = true,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Selected and unselected buttons share one color, as do the two disabled states, so selection
    // is shown only by the inner dot.
    RadioButton(
        selected = selected,
        onClick = onClick,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
            unselectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
            disabledSelectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled,
            disabledUnselectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled,
        )
    )
}

@Preview
@Composable
private fun DefaultRadioButtonPreview() {
    // The preview draws both the unselected and the selected state.
    VelrefenTheme {
        BaseRadioButton(
            selected = false,
            onClick = {}
        )
    }
    VelrefenTheme {
        BaseRadioButton(
            selected = true,
            onClick = {}
        )
    }

}
