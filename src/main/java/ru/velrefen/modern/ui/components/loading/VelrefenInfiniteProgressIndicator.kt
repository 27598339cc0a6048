/*
 * Draws a spinning loading indicator: a gradient ring that turns once every two seconds around a
 * filled circle holding a tinted icon. VelrefenInfiniteProgressIndicator sizes every layer as a
 * fraction of one size value and takes its colors from VelrefenSdkConfigManager's palette.
 * GradientCircularProgressIndicator owns the infinite rotation and the arc drawing. A preview
 * renders the default indicator inside the app theme.
 */
package ru.velrefen.modern.ui.components.loading

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Layers are stacked and centred in one box. With the default 60dp, the ring stroke is 4dp, the
 * inner circle 44dp and the icon 28dp, and other sizes keep these same ratios.
 */
@Composable
fun VelrefenInfiniteProgressIndicator(
    size: Dp = 60.dp,
    @DrawableRes imageResId: Int = R.drawable.ic_velrefen_logo
) {
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        // The ring fills the whole box, and the inner circle covers its middle so only the outer
        // band shows.
        GradientCircularProgressIndicator(
            modifier = Modifier.size(size),
            strokeWidth = 0.06666667f * size,
            gradientColors = listOf(
                Color(0x079A6C), VelrefenSdkConfigManager.ColorPalette.basicBgAccent
            )
        )
        Box(
            modifier = Modifier
            .clip(CircleShape)
            .size(0.73333335f * size)
            .background(VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(imageResId),
                contentDescription = "Loading indicator icon",
                modifier = Modifier.size(0.46666667f * size),
                tint = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
            )
        }
    }
}


/**
 * Draws a 350-degree gradient arc and spins the whole canvas, so the gap moves around the circle.
 */
@Composable
fun GradientCircularProgressIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    gradientColors: List<Color>
) {
    val transition = rememberInfiniteTransition(label = "rotation_transition")
    // Goes linearly from 0 to 360 degrees over 2000 ms, then restarts at 0, which looks seamless
    // because both are the same angle.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation_transition_animation"
    )
    // Rotating the canvas turns the gradient together with the arc.
    Canvas(modifier = modifier.rotate(rotation)) {
        // Arc bounds shrink by one stroke width so the stroke, which is centred on the path, stays
        // inside the canvas; a 60dp canvas with a 4dp stroke gives a 56dp arc.
        val arcSize = Size(
            width = size.width - strokeWidth.toPx(),
            height = size.height - strokeWidth.toPx()
        )
        // Gradient is centred on the arc size, not on the canvas
        val sweepGradient = Brush.sweepGradient(
            colors = gradientColors,
            center = Offset(arcSize.width / 2, arcSize.height / 2)
        )
        // A half-stroke inset on each side, 2dp for a 4dp stroke, centres the shrunken arc.
        val topLeft = Offset(
            strokeWidth.toPx() / 2,
            strokeWidth.toPx() / 2
        )

        // Round caps extend past both ends of the 350-degree sweep, so the visible gap is narrower
        // than 10 degrees.
        drawArc(
            brush = sweepGradient,
            startAngle = 0f,
            sweepAngle = 350f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(
                width = strokeWidth.toPx(),
                cap = StrokeCap.Round
            )
        )
    }
}

@Preview
@Composable
private fun LoadingIconPreview() {
    VelrefenTheme {
        VelrefenInfiniteProgressIndicator()
    }
}
