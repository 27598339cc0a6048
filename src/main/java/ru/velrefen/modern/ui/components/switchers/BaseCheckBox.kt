/*
 * Draws a checkbox whose look depends on three flags from the caller: checked picks the filled or
 * empty box, enabled picks the active or disabled border colors, and isError only recolors the
 * border of an unchecked box. A preview renders one checked, enabled instance inside
 * VelrefenTheme.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Themed wrapper over the Material 3 Checkbox whose colors come from
 * VelrefenSdkConfigManager.ColorPalette rather than MaterialTheme. Checked and enabled state are
 * owned by the caller; the box only reports taps through onCheckedChange.
 */
@Composable
fun BaseCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    // An error shows only while the box is unchecked, because a checked box keeps the active
    // border color even when isError is true. Disabled checked and unchecked boxes share one
    // border color, so only the checkmark tells them apart.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
            uncheckedColor = if (isError) VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert else VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
            checkmarkColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
            disabledCheckedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled,
            disabledUncheckedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled,
            disabledIndeterminateColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary
        )
    )
}

@Preview
@Composable
private fun CheckBoxPreview() {
    VelrefenTheme {
        BaseCheckBox(
            checked = true,
            onCheckedChange = {}
        )
    }
}
