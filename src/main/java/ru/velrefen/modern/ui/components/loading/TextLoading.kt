package ru.velrefen.modern.ui.components.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import ru.velrefen.modern.ui.components.shimmerEffect
import ru.velrefen.modern.ui.theme.velrefenShapes

/**
 * A shimmering placeholder one line of the given text style high.
 */
@Composable
fun TextLoading(modifier: Modifier = Modifier, style: TextStyle) {
    // The style's line height is converted to dp with the current density. For example, a 20 sp
    // line at font scale 1 gives a 20 dp box.
    val height = with(LocalDensity.current) { style.lineHeight.toDp() }
    // The clip comes before the shimmer, so the shimmer is drawn inside the rounded corners.
    Box(modifier = modifier.height(height).clip(velrefenShapes.small).shimmerEffect())
}
