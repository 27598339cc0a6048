/*
 * Styles the Material radio button with colors read from the SDK palette, and previews enabled and
 * disabled pairs side by side.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Unlike the other switchers here, enabled and selected have no defaults, so every call must pass
 * both, and onClick does not change the selection itself.
 */
@Composable
fun BaseRadioButton(
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    RadioButton(
        enabled = enabled,
        selected = selected,
        onClick = onClick,
        colors = RadioButtonDefaults.colors(
            selectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
            unselectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
            disabledColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled
        )
    )
}

@Preview
@Composable
private fun DefaultRadioButtonPreview() {
    VelrefenTheme {
        Row {
            Column {
                BaseRadioButton(enabled = true, selected = false) {}
                BaseRadioButton(enabled = true, selected = true) {}
            }

            Column {
                BaseRadioButton(enabled = false, selected = false) {}
                BaseRadioButton(enabled = false, selected = true) {}
            }
        }
    }
}
