/*
 * Shows a placeholder card holding one full-width TextLoading line in h2 style, for use while
 * content is loading. Shape and elevation default to the theme's medium shape and zero elevation,
 * and both can be overridden. The modifier has no default, so callers must pass one to size or
 * place the card.
 */
package ru.velrefen.modern.ui.components.loading

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun CardLoading(
    modifier: Modifier,
    shape: Shape = velrefenShapes.medium,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp,
    ),
) = Card(
    modifier = modifier,
    shape = shape,
    elevation = elevation
) {
    // The padding is applied before fillMaxWidth, so the line gets 16 dp on every side and fills
    // the width left inside the card.
    TextLoading(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        style = velrefenTypography.h2
    )
}

@Preview(showBackground = true)
@Composable
private fun CardLoadingPreview() = VelrefenTheme {
    CardLoading(modifier = Modifier)
}
