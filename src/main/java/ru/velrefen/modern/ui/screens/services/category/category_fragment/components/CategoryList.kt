/*
 * Lays out category cards in a vertical column with 13 dp spacing, and also provides a placeholder
 * column of loading cards and a preview of it. Each Service becomes one ServesCard whose image
 * style comes from the tile flag. A tap on a card hands that Service back to the caller.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.cards.servescards.ServesCard
import ru.velrefen.modern.ui.components.cards.servescards.ServesCardSmallLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun CategoryList(
    modifier: Modifier = Modifier,
    isTileView: Boolean,
    categoryList: List<Service>,
    onCategoryClick: (Service) -> Unit
) {
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // forEach inside a plain Column composes every card at once rather than lazily.
        categoryList.forEach { category ->
            ServesCard(
                imageCardType = if (isTileView) ImageCardType.BIG_CARD else ImageCardType.SERVICE_CARD_SMALL_IMAGE,
                servesNameText = category.name ?: "",
                servesCategoryText = category.parent?.name ?: "",
                showServicePrice = true,
                minPriceInCategory = category.minPriceInCategory,
                servicePrice = category.price.toDouble(),
                imageUrl = category.fileUrl,
                iconUrl = category.getIconUrlBase()
            ) {
                // Each card's click lambda captures its own category, so a tap reports exactly
                // that item.
                onCategoryClick.invoke(category)
            }
        }
    }
}

@Composable
fun CategoryListLoading() {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The range 0..4 is inclusive, so five loading cards are shown.
        for (i in 0..4) {
            ServesCardSmallLoading()
        }
    }
}

@Preview
@Composable
private fun CategoryListLoadingPreview() {
    VelrefenTheme {
        CategoryListLoading()
    }
}
