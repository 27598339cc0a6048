/*
 * Draws a shimmering placeholder: a 72 dp circle, then two bars whose heights come from the h2 and
 * caption font sizes, with 8 dp gaps between them and 24 dp after. Content extends LazyItemScope,
 * so it can be called only inside a lazy list item, and it emits its pieces one after another
 * without wrapping them in a Column.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.shimmerEffect
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography

internal object ProfileScreenUserInfoLoading {
    @Composable
    fun LazyItemScope.Content() {
        // The outer Box has no size of its own, so it wraps the circle.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The clip comes before shimmerEffect so the shimmer is drawn as a 72 dp circle. The
            // outer Box centres it.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(72.dp)
                    .shimmerEffect()
            )
        }

        // The same 8 dp gap separates the circle from the first bar and the first bar from the
        // second.
        Spacer(modifier = Modifier.height(8.dp))

        // Placeholder lines are as tall as the text they stand in for
        Card(
            modifier = Modifier
                .height(velrefenTypography.h2.fontSize.value.dp)
                .width(160.dp),
            elevation = CardDefaults.cardElevation(0.dp),
            shape = velrefenShapes.small
        ) {
            // With zero elevation the card stays flat. The shimmer fills the card and takes its
            // small-shape corners.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .shimmerEffect()
            )
        }

        // Example: if h2 were 24 sp, the bar above would be 24 dp tall by 160 dp wide.
        Spacer(modifier = Modifier.height(8.dp))

        // Only the number of the font size is reused as dp, so font scaling never changes the bar.
        // A 12 sp caption would give a 12 dp bar.
        Card(
            modifier = Modifier
                .height(velrefenTypography.caption.fontSize.value.dp)
                .width(182.dp),
            elevation = CardDefaults.cardElevation(0.dp),
            shape = velrefenShapes.small
        ) {
            // As in the first bar, the shimmer fills the card, here 182 dp wide by the caption
            // size.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .shimmerEffect()
            )
        }

        // The trailing 24 dp gap is wider than the 8 dp gaps between the placeholder lines.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
