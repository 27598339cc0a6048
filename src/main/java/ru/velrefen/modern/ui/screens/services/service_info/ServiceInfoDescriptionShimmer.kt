/*
 * Draws the loading placeholder for the service description: two title bars, two indented text
 * lines, then two more lines, each wrapped in a flat card with 4dp to 24dp gaps between them. The
 * title bars use the h2 line height, and the text lines use the body1 line height.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.velrefenShapes

/**
 * List item of seven stacked cards inside 16dp side padding; every card has zero elevation and the
 * small theme shape.
 */
@Composable
internal fun LazyItemScope.ServiceInfoDescriptionShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Material3 Card gives its content a ColumnScope, and that is what lets the
        // ColumnScope-only shimmer bars be called inside each card.
        Card(
            shape = velrefenShapes.small,
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            ServiceInfoTitleShimmer()
        }
        Spacer(modifier = Modifier.height(4.dp))
        Card(
            shape = velrefenShapes.small,
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            ServiceInfoTitleShortShimmer()
        }
        Spacer(modifier = Modifier.height(4.dp))
        // This card and the next add 16dp start padding, putting them 32dp from the column's outer
        // start edge.
        Card(
            modifier = Modifier.padding(start = 16.dp),
            shape = velrefenShapes.small,
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            ServiceInfoHtmlFirstLineShimmer()
        }
        Spacer(modifier = Modifier.height(4.dp))
        Card(
            modifier = Modifier.padding(start = 16.dp),
            shape = velrefenShapes.small,
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            ServiceInfoHtmlSecondLineShimmer()
        }
        // The 24dp gap, against 4dp elsewhere, splits the first four cards from the last two.
        Spacer(modifier = Modifier.height(24.dp))
        // The third line fills the card's width, while the fourth is fixed at 250dp, so the two
        // lower bars differ in length.
        Card(
            shape = velrefenShapes.small,
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            ServiceInfoHtmlThirdLineShimmer()
        }
        Spacer(modifier = Modifier.height(8.dp))
        Card(
            shape = velrefenShapes.small,
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            ServiceInfoHtmlFourthLineShimmer()
        }
        // The trailing 8dp spacer sits inside this item, so it adds to whatever spacing the
        // enclosing list puts between items.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
