/*
 * Provides a reusable plus-icon button composable with previews of its enabled and disabled
 * states. A click first clears focus through the supplied FocusManager and then runs the caller's
 * handler. The enabled flag switches both the container colour and the icon tint between palette
 * entries.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Square 48dp plus button whose colours come from VelrefenSdkConfigManager.ColorPalette, not the
 * Material theme. The focus manager can be passed in so callers or tests can supply their own
 * instead of the composition-local one.
 */
@Composable
fun ButtonPlus(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusManager: FocusManager = LocalFocusManager.current,
    onClick: () -> Unit
) {
    // Focus is cleared before the caller's handler runs, so any focused input loses focus before
    // the action takes effect.
    Button(
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        modifier = modifier.size(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
            contentColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            disabledContainerColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgDisabled
        ),
        elevation = ButtonDefaults.buttonElevation(
            disabledElevation = 0.dp,
        ),
    ) {
        // The explicit tint overrides the button's contentColor for this icon. It uses
        // basicOnBgSecondary when enabled and buttonPrimaryOnBgActive when disabled.
        // requiredSizeIn keeps the icon at least 27dp square even when the 48dp button's padding
        // leaves less room.
        Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = "plus_button",
            modifier = Modifier.requiredSizeIn(minWidth = 27.dp, minHeight = 27.dp),
            tint = if (enabled) VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
            else VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive
        )
    }
}

/**
 * The two previews render each value of enabled, so both tint branches can be checked.
 */
@Preview
@Composable
private fun PlusButtonEnabledPreview() {
    VelrefenTheme {
        ButtonPlus(
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun PlusButtonDisabledPreview() {
    VelrefenTheme {
        ButtonPlus(
            onClick = {},
            enabled = false,
        )
    }
}
