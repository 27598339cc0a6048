/*
 * Draws a 48 dp square minus button with 4 dp corners, coloured from the SDK palette. A click
 * first clears keyboard focus and then runs the caller's handler. The two previews show the
 * enabled and disabled states inside the app theme.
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
 * The focus manager defaults to the one in the current composition, so a caller can pass a
 * different FocusManager to choose which focus gets cleared.
 */
@Composable
fun ButtonMinus(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusManager: FocusManager = LocalFocusManager.current,
    onClick: () -> Unit,
) {
    // Focus is cleared before onClick runs, so a focused field is already unfocused when the
    // caller's handler sees the click. Elevation is set to 0 dp only in the disabled state.
    Button(
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        modifier = modifier
            .size(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
            contentColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
            disabledContainerColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgDisabled,
        ),
        elevation = ButtonDefaults.buttonElevation(
            disabledElevation = 0.dp,
        )
    ) {
        // requiredSizeIn makes the icon at least 27 dp square, even if the 48 dp button leaves
        // less room inside its padding.
        Icon(
            painter = painterResource(R.drawable.ic_minus),
            contentDescription = "minus_button",
            modifier = Modifier.requiredSizeIn(
                minWidth = 27.dp,
                minHeight = 27.dp,
            ),
            tint = if (enabled) {
                // The explicit tint replaces the button's content colour. An enabled icon uses the
                // secondary on-background colour, not buttonPrimaryOnBgActive.
                VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
            } else {
                // A disabled icon takes buttonPrimaryOnBgActive, the same colour the enabled
                // button sets as its content colour.
                VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive
            }
        )
    }
}

@Preview
@Composable
private fun MinusButtonEnabledPreview() {
    VelrefenTheme {
        ButtonMinus(enabled = true, onClick = {})
    }
}

@Preview
@Composable
private fun MinusButtonDisabledPreview() {
    VelrefenTheme {
        ButtonMinus(enabled = false, onClick = {})
    }
}
