/*
 * Draws a close icon that stays disabled while a circular ring shows the caller's progress value,
 * and becomes clickable once the caller allows closing. The caller owns the Animatable and drives
 * its value; this code only reads it when the ring draws.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The 32 dp box keeps the 24 dp icon button centred inside the ring; canClose both hides the ring
 * and enables the button.
 */
@Composable
fun ButtonCloseWithProgressAnimation(canClose: Boolean, progress: Animatable<Float, AnimationVector1D>, onClick: () -> Unit){
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        if (!canClose) {
            // Progress is passed as a lambda, so the ring reads progress.value at draw time; 1f
            // draws a full circle, 0f only the track.
            CircularProgressIndicator(
                progress = { progress.value },
                modifier = Modifier.fillMaxSize(),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
                strokeWidth = 2.dp,
                trackColor = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                strokeCap = ProgressIndicatorDefaults.CircularDeterminateStrokeCap
            )
        }

        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp),
            enabled = canClose
        ) {
            // The tint uses the same disabled colour as the ring while closing is blocked, and
            // switches to the secondary colour once clicks are accepted.
            Icon(
                painter = painterResource(R.drawable.ic_clear_text),
                contentDescription = "Close button",
                modifier = Modifier.size(24.dp),
                tint = if (canClose) VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary else VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled
            )
        }
    }
}

/**
 * Shows both states stacked: a full ring around a disabled icon, then the enabled icon with no
 * ring.
 */
@Preview
@Composable
private fun ButtonCloseWithProgressAnimationPreview(){
    VelrefenTheme {
        Column {
            ButtonCloseWithProgressAnimation(
                canClose = false,
                progress = Animatable(initialValue = 1f),
                onClick = {}
            )

            ButtonCloseWithProgressAnimation(
                canClose = true,
                progress = Animatable(initialValue = 1f),
                onClick = {}
            )
        }
    }
}
