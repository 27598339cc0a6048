/*
 * Wraps the Material 3 Switch with thumb, track and border colors from
 * VelrefenSdkConfigManager.ColorPalette; checked and enabled state belong to the caller, and
 * toggles are reported through onCheckedChange. A preview shows a checked switch inside
 * VelrefenTheme.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun BaseSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        onCheckedChange = onCheckedChange,
        thumbContent = { Spacer(modifier = Modifier.size(12.dp)) },
        colors = SwitchDefaults.colors(
            checkedThumbColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            checkedTrackColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive,
            disabledCheckedThumbColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            disabledCheckedTrackColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive.copy(0.5f),
            uncheckedThumbColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            uncheckedTrackColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled,
            uncheckedBorderColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled,
            disabledUncheckedThumbColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            disabledUncheckedTrackColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled.copy(0.8f),
            disabledUncheckedBorderColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled.copy(0.8f),
        )
    )
}

@Preview
@Composable
private fun CheckBoxPreview() {
    VelrefenTheme {
        BaseSwitch(
            checked = true,
            onCheckedChange = {}
        )
    }
}
