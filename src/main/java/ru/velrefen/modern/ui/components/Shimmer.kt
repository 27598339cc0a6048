/*
 * Placeholder helpers: a shimmer modifier, a fixed-size shimmering shape, and a wrapper that fades
 * content in and out. The shimmer animates one horizontal offset and draws the shimmer colours as
 * a linear gradient that starts at that offset. The shape helper clips that modifier to a given
 * size and shape.
 */
package ru.velrefen.modern.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ru.velrefen.modern.ui.theme.colorVelrefenShimmer

/**
 * Placeholder shimmer: the shimmer colours sweep across the element from start to end, over and over.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // composed gives each element its own transition. The shift runs linearly from -1000 to 1000
    // px over 1200 ms, then jumps back to -1000.
    val shift by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1000f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer"
    )
    // The gradient spans 1000 px from the shift. At -1000 it lies entirely left of x = 0; at 0 it
    // covers x 0 to 1000. Beyond its ends the edge colours are extended.
    background(Brush.linearGradient(colorVelrefenShimmer, Offset(shift, 0f), Offset(shift + 1000f, 0f)))
}

/**
 * A shimmering placeholder of the given size and shape.
 */
@Composable
fun ShimmerShape(height: Dp, width: Dp, shape: Shape) {
    // The clip comes before the shimmer, so the gradient is drawn only inside the shape.
    Box(modifier = Modifier.size(width, height).clip(shape).shimmerEffect())
}

/**
 * Content that fades in and out as visible changes.
 */
@Composable
fun SmoothAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Both directions use default fade specs; while hidden, the content leaves the composition
    // once the fade-out ends.
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        content()
    }
}
