/*
 * Wraps a Material3 Card so the card and its contents are clipped to one shape, which defaults to
 * the theme's medium shape. The container color comes from the SDK palette's basicBgForeground,
 * and the elevation is zero both at rest and when pressed, so the default card is flat. Callers
 * can replace the colors, elevation or border, and their content runs in a ColumnScope. The
 * preview renders three variants stacked in a padded column.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Базовая карточка, обрезанная по форме [shape]
 */
@Composable
fun BaseCard(
    modifier: Modifier = Modifier,
    shape: Shape = velrefenShapes.medium,
    colors: CardColors = CardDefaults.cardColors(containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
    elevation: CardElevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The clip is added after the caller's modifier, so it bounds the Card and its children to
    // shape. Anything the caller's own modifier draws lies outside that clip.
    Card(
        modifier = modifier.clip(shape),
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        content = content,
    )
}

/**
 * Shows the default card, a card with a shadow and a card with a border, using the same theme that
 * the app uses.
 */
@Preview
@Composable
private fun BaseCardPreview() {
    VelrefenTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            BaseCard(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = "Базовая карточка"
                )
            }

            // Only the resting elevation is overridden here, to 4.dp. Every other state keeps the
            // CardDefaults values, unlike BaseCard's default, which also sets the pressed
            // elevation to zero.
            BaseCard(
                modifier = Modifier.fillMaxWidth(),
                elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp)
            ) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = "Карточка с тенью"
                )
            }

            // The border is drawn in basicBgForeground, the same palette color as the default
            // container.
            BaseCard(
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(1.dp, VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
            ) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = "Карточка с границей"
                )
            }
        }
    }
}
