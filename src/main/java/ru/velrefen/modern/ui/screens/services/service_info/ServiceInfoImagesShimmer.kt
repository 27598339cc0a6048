/*
 * Stands in for the service image gallery while it loads: one shimmering full-width box and a
 * spacer beneath it.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.shimmerEffect

/**
 * Fixed 240dp full-width block followed by an 8dp gap, so this list item always takes 248dp of
 * height.
 */
@Composable
internal fun LazyItemScope.ServiceInfoImagesShimmer() {
    // The shimmer is applied after the width and height, so it covers the whole 240dp box.
    Box(
        Modifier
            .fillMaxWidth()
            .height(240.dp)
            .shimmerEffect(),
    )
    Spacer(modifier = Modifier.height(8.dp))
}
