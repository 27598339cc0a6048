/*
 * Renders one lazy-list item for a loaded category: the category's image card, stretched to full
 * width.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType

internal class CategoryFragmentCategoryFragmentLoadedClosure1x1(
    private val imageUrl: String?
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null, empty or whitespace-only URL such as "  " emits nothing, so the item takes no
        // space; otherwise the smart cast lets the non-null imageUrl go to ImageCard.
        if (!imageUrl.isNullOrBlank()) {
            ImageCard(
                modifier = Modifier
                    .fillMaxWidth(),
                imageUrl = imageUrl,
                type = ImageCardType.SERVICE_CATEGORY_CARD
            )
        }
    }

}
