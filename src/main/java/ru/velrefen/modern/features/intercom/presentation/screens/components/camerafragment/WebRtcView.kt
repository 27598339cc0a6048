package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import ru.velrefen.R

/**
 * The flags are fixed here, so only the unrotated, unzoomed branch is drawn.
 */
private val lambda1: @Composable () -> Unit = {
    val isRotated = false
    val isZoomed = false
    val videoAspectRatio by remember { mutableFloatStateOf(1.7777778f) }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .border(2.dp, Color.Green)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Height-to-width ratio of the container; both are Dp, so the quotient is a plain Float
        // compared with the video ratio below.
        val screenRatio = maxHeight / maxWidth
        // When rotated, the frame is scaled so the video fills (zoomed) or fits (not zoomed) the container
        val scale = when {
            // Example: a 400x800 container gives a screenRatio of 2.0 against a video ratio of
            // about 1.78, so zoomed takes 2.0 and unzoomed takes about 1.78.
            isRotated && isZoomed -> max(screenRatio, videoAspectRatio)
            isRotated && !isZoomed -> min(screenRatio, videoAspectRatio)
            else -> 1f
        }
        // Rotation is applied before scale and size in the chain, so the box is sized unrotated
        // and then drawn turned.
        Box(
            modifier = Modifier
                .rotate(if (isRotated) 90f else 0f)
                .scale(scale)
                .size(
                    when {
                        // When rotated, width and height are swapped before the 90-degree turn, so
                        // the box's long side follows the container height.
                        isZoomed && isRotated -> maxHeight * videoAspectRatio
                        isZoomed && !isRotated -> maxWidth
                        isRotated -> maxHeight * videoAspectRatio
                        else -> maxWidth
                    },
                    when {
                        // Example: a 400-wide container with a 16:9 video gives a height of 400 /
                        // 1.78, or 225.
                        isZoomed && isRotated -> maxWidth / videoAspectRatio
                        isZoomed && !isRotated -> maxHeight
                        isRotated -> maxWidth / videoAspectRatio
                        else -> maxWidth / videoAspectRatio
                    }
                )
                .background(Color.DarkGray)
                .border(2.dp, Color.Red)
        ) {
            Image(
                painter = painterResource(R.drawable.demo_img_3),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
