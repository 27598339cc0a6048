/*
 * Draws round, dark-backed white icon buttons for video controls: audio toggle, full screen and
 * rotation. Each public composable picks an icon from its flag and passes it, along with the
 * modifier, button state and click callback, to the private VideoButton. VideoButton uses the
 * ButtonState to decide whether anything is drawn, how opaque the backdrop is and whether clicks
 * are accepted.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.RotateRight
import androidx.compose.material.icons.automirrored.filled.VolumeMute
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Shows the volume-up icon while audio is enabled and the mute icon otherwise; no state is kept
 * here, so the caller must flip isAudioEnabled in response to onClick.
 */
@Composable
fun ToggleAudioButton(
    modifier: Modifier = Modifier,
    buttonState: ButtonState,
    isAudioEnabled: Boolean,
    onClick: () -> Unit
) {
    VideoButton(
        modifier,
        buttonState,
        if (isAudioEnabled) Icons.AutoMirrored.Filled.VolumeUp else Icons.AutoMirrored.Filled.VolumeMute,
        onClick
    )
}

/**
 * While already full screen, the exit icon is shown, so the button offers the opposite action.
 */
@Composable
fun FullScreenVideoButton(
    modifier: Modifier = Modifier,
    buttonState: ButtonState,
    isFullScreen: Boolean,
    onClick: () -> Unit
) {
    VideoButton(
        modifier,
        buttonState,
        if (isFullScreen) Icons.Default.FullscreenExit else Icons.Default.Fullscreen,
        onClick
    )
}


@Composable
fun RotateVideoButton(
    modifier: Modifier = Modifier,
    buttonState: ButtonState,
    isRotated: Boolean,
    onClick: () -> Unit
) {
    // Always draws the rotate-right icon, whatever isRotated holds.
    VideoButton(
        modifier,
        buttonState,
        Icons.AutoMirrored.Default.RotateRight,
        onClick
    )
}

@Composable
private fun VideoButton(
    modifier: Modifier = Modifier,
    buttonState: ButtonState,
    imageVector: ImageVector,
    onClick: () -> Unit
) {
    // Gone renders nothing and takes no space; any other state draws the button.
    if (buttonState != ButtonState.Gone) {
        val bgModifier = modifier
            .background(
                color = Color.Black.copy(
                    alpha = if (buttonState == ButtonState.Loading) 0.2f else 0.5f
                ),
                shape = CircleShape
            )
            .size(48.dp)

        IconButton(
            onClick = onClick,
            modifier = bgModifier,
            enabled = buttonState != ButtonState.Loading
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = "Rotate video",
                tint = Color.White
            )
        }
    }
}

/**
 * Each preview renders its button in the Loaded state inside the app theme.
 */
@Preview
@Composable
private fun AudioTrackButtonPreview() {
    VelrefenTheme {
        ToggleAudioButton(buttonState = ButtonState.Loaded(), isAudioEnabled = true, onClick = {})
    }
}


@Preview
@Composable
private fun RotateButtonPreview() {
    VelrefenTheme {
        RotateVideoButton(buttonState = ButtonState.Loaded(), isRotated = true, onClick = {})
    }
}

@Preview
@Composable
private fun ZoomButtonPreview() {
    VelrefenTheme {
        FullScreenVideoButton(buttonState = ButtonState.Loaded(), isFullScreen = true, onClick = {})
    }
}
