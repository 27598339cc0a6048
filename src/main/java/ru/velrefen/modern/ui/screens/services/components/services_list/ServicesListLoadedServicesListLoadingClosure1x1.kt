/*
 * Fills a lazy row with five placeholder category cards while services load.
 */
package ru.velrefen.modern.ui.screens.services.components.services_list

import androidx.compose.foundation.lazy.LazyListScope
import ru.velrefen.modern.ui.components.cards.servescards.RootCategoryCardLoading

internal object ServicesListLoadedServicesListLoadingClosure1x1 : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The count is fixed and does not depend on how many chips arrive later.
        lazyRow.items(
            5,
            itemContent = { RootCategoryCardLoading() }
        )
    }
}
