/*
 * Wraps the Material checkbox in colors from the SDK's configured palette, and previews every
 * checked and enabled combination.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * State and callback are passed straight through, with checked defaulting to false and enabled to
 * true, so callers must hold the checked value and update it in onCheckedChange.
 */
@Composable
fun BaseCheckBox(
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
            uncheckedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
            checkmarkColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled,
            disabledColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled
        )
    )
}

@Preview
@Composable
private fun DefaultCheckBoxPreview() {
    VelrefenTheme {
        Row {
            BaseCheckBox(checked = false) {}
            BaseCheckBox(checked = true) {}

            BaseCheckBox(checked = false, enabled = false) {}
            BaseCheckBox(checked = true, enabled = false) {}
        }
    }
}
