/*
 * Draws the intercom door button in one of three looks, chosen by a DoorButtonState. DoorButton
 * picks one private composable per state, and each one wraps ButtonBase with its own string
 * resource, small height and primary type. Closed uses ButtonBase's default colors. Opened adds a
 * check icon and success colors from VelrefenSdkConfigManager's palette. Opening shows a spinner
 * in hold colors and drops the caller's onClick. The previews render each look inside
 * VelrefenTheme.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonBase
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonType
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun DoorButton(
    modifier: Modifier = Modifier,
    state: DoorButtonState,
    onClick: () -> Unit
) {
    // The sealed class makes this when exhaustive without an else, so adding a state stops
    // compilation until a branch is added here. Only Closed and Opened pass onClick on.
    when(state) {
        is DoorButtonState.Closed -> DoorButtonClosed(modifier, onClick)
        is DoorButtonState.Opened -> DoorButtonOpened(modifier, onClick)
        is DoorButtonState.Opening -> DoorButtonOpening(modifier)
    }
}

@Composable
private fun DoorButtonClosed(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // No colors or textColor are passed, so this look takes whatever defaults ButtonBase applies.
    ButtonBase(
        modifier,
        stringResource(R.string.smart_house_intercom_open_door_button_closed),
        ButtonHeight.SMALL,
        buttonType = ButtonType.PRIMARY,
        onClick = onClick
    )
}

@Composable
private fun DoorButtonOpened(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The button stays clickable once opened, and the caller decides what a second tap does.
    // textColor repeats contentColor so the label matches the success tint. The disabled colors
    // are set as well, in case ButtonBase disables the button.
    ButtonBase(
        modifier,
        stringResource(R.string.smart_house_intercom_open_door_button_opened),
        ButtonHeight.SMALL,
        startIcon = {
            Icon(Icons.Filled.Check, contentDescription = null)
        },
        buttonType = ButtonType.PRIMARY,
        colors = ButtonDefaults.buttonColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.statusTintSuccess,
            contentColor = VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess,
            disabledContainerColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgDisabled,
            disabledContentColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive
        ),
        textColor = VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess,
        onClick = onClick
    )
}

// Disabled button: the door is being opened, clicks are ignored
@Composable
private fun DoorButtonOpening(
    modifier: Modifier
) {
    // These arguments are positional from the fourth one onward, so they bind by ButtonBase's
    // parameter order. Reordering that signature would silently change what the spinner lambda,
    // false and the colors map to. Only disabled colors are supplied.
    ButtonBase(
        modifier,
        stringResource(R.string.smart_house_intercom_open_door_button_opening),
        ButtonHeight.SMALL,
        {
            // The spinner is fixed at 20 dp with a 2 dp stroke, which keeps it at icon scale
            // inside the small-height button.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        },
        false,
        ButtonType.PRIMARY,
        ButtonDefaults.buttonColors(
            disabledContainerColor = VelrefenSdkConfigManager.ColorPalette.statusTintHold,
            disabledContentColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive
        ),
        textColor = VelrefenSdkConfigManager.ColorPalette.statusPrimaryHold,
        onClick = {}
    )
}

/**
 * The previews call the private variants directly, so they need no DoorButtonState. Each one uses
 * the same 16 dp padding and full width.
 */
@Composable
@Preview
private fun DoorButtonClosedPreview() {
    VelrefenTheme {
        DoorButtonClosed(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp).fillMaxWidth(),
            onClick = {}
        )
    }
}

@Composable
@Preview
private fun DoorButtonOpenedPreview() {
    VelrefenTheme {
        DoorButtonOpened(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp).fillMaxWidth(),
            onClick = {}
        )
    }
}

@Composable
@Preview
private fun DoorButtonOpeningPreview() {
    VelrefenTheme {
        DoorButtonOpening(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp).fillMaxWidth()
        )
    }
}
