/*
 * Styles the Material switch with primary-button colors from the SDK palette, and previews it
 * checked and unchecked, enabled and disabled.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * This is the only switcher here that accepts a Modifier, which is passed to Switch unchanged, and
 * checked is owned by the caller and updated through onCheckedChange.
 */
@Composable
fun BaseSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    Switch(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            checkedTrackColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive,
            uncheckedThumbColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            uncheckedTrackColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgDisabled,
            disabledCheckedThumbColor = VelrefenSdkConfigManager.ColorPalette.accentSwitcherDisabled
        )
    )
}

@Preview
@Composable
private fun BaseSwitchPreview() {
    VelrefenTheme {
        Row {
            Column {
                BaseSwitch(checked = false) {}
                BaseSwitch(checked = true) {}
            }

            Column {
                BaseSwitch(checked = false, enabled = false) {}
                BaseSwitch(checked = true, enabled = false) {}
            }
        }
    }
}
