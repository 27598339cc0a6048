/*
 * Works out how a video box is turned, scaled and sized within a bounded area. The plain function
 * picks one of three layouts from the rotated and full-screen flags. The composable calls it and
 * feeds each of the four values into its own 300 ms Compose animation. No state is kept here
 * beyond what those animations remember between recompositions.
 */
@file:JvmName("VideoLayoutParamsKt")

package ru.velrefen.modern.features.intercom.presentation.screens.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min

fun calculateVideoLayoutParams(
    isRotated: Boolean,
    isFullScreen: Boolean,
    videoAspectRatio: Float,
    maxWidth: Dp,
    maxHeight: Dp
): VideoLayoutParams {
    // This is height over width, so a 400x800 dp area gives 2.
    val screenAspectRatio = maxHeight.value / maxWidth.value
    // With that area and a 16:9 video (about 1.78), rotated full screen scales by 2 to cover the
    // area, and rotated windowed scales by 1.78 to fit it.
    val rotateScale = when {
        isRotated && isFullScreen -> max(screenAspectRatio, videoAspectRatio)
        isRotated && !isFullScreen -> min(screenAspectRatio, videoAspectRatio)
        else -> 1f
    }

    val rotation: Float = if (isRotated) { 90f } else { 0f }

    /* Ширина видео:
    * - При повороте равна ширине экрана
    * - При полноэкранном режиме по умолчанию полностью вписывается по высоте
    * - По умолчанию полностью вписывается по ширине */
    val width: Dp = when {
        // Rotated box takes the screen width; the rotation scale fits it to the screen after the
        // 90 degree turn.
        isRotated -> maxWidth
        // Full screen without rotation keeps the full height, so the width can exceed maxWidth:
        // 800 dp times 1.78 is about 1422 dp.
        isFullScreen -> (maxHeight * videoAspectRatio)
        else -> maxWidth
    }
    // Высота видео
    val height: Dp = when {
        // Both the rotated and the default layout give 400 / 1.78, about 225 dp, before any turn
        // or scale is applied.
        isRotated -> (maxWidth / videoAspectRatio)
        isFullScreen -> maxHeight
        else -> (maxWidth / videoAspectRatio)
    }
    return VideoLayoutParams(rotation, rotateScale, width, height)
}

@Composable
fun calculateAnimatedVideoLayoutParams(
    isRotated: Boolean,
    isFullScreen: Boolean,
    videoAspectRatio: Float,
    maxWidth: Dp,
    maxHeight: Dp
): VideoLayoutParams {
    val params = calculateVideoLayoutParams(
        isRotated = isRotated,
        isFullScreen = isFullScreen,
        videoAspectRatio = videoAspectRatio,
        maxWidth = maxWidth,
        maxHeight = maxHeight
    )

    val animationSpecDp = tween<Dp>(
        durationMillis = 300,
        easing = FastOutSlowInEasing
    )
    val animationSpecFloat = tween<Float>(
        durationMillis = 300,
        easing = FastOutSlowInEasing
    )

    // Each animated value starts at its first target without animating, then eases toward every
    // later target.
    val animatedWidth by animateDpAsState(params.width, animationSpecDp)
    val animatedHeight by animateDpAsState(params.height, animationSpecDp)
    val animatedScale by animateFloatAsState(params.scale, animationSpecFloat)
    val animatedRotation by animateFloatAsState(params.rotation, animationSpecFloat)

    return VideoLayoutParams(
        rotation = animatedRotation,
        scale = animatedScale,
        width = animatedWidth,
        height = animatedHeight
    )
}
