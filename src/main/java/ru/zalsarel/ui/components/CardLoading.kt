/*
 * Draws an empty Material 3 card, sized and placed by the caller's modifier, as a content-free
 * placeholder.
 */
package ru.zalsarel.ui.components

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import ru.zalsarel.ui.theme.BaseShapes

/**
 * Elevation defaults to zero, so the card renders flat unless the caller passes its own
 * CardElevation.
 */
@Composable
fun CardLoading(
    modifier: Modifier,
    shape: Shape = BaseShapes.medium,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp,
    ),
) {
    // The content lambda is empty, so only shape, container and elevation show.
    Card(
        shape = shape,
        elevation = elevation,
        modifier = modifier,
    ) {}
}
