/*
 * Adapts a paged advert list into per-index Compose item content, passing each loaded advert's
 * fields to AdvertItem.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.adverts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.data.model.Advert

/**
 * Item content of the advert list: renders the advert at the given index once it is loaded.
 */
internal class AdvertsFragmentAdvertListClosure1x1(
    private val advertsList: LazyPagingItems<Advert>,
    private val onAdvertClick: (String, Long) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Yields null while this position is an unloaded placeholder; the access also lets paging
        // load further pages.
        val advert = advertsList[index]

        if (advert != null) {
            val onAdvertClick = onAdvertClick
            // Missing uuid, image href and post date become empty strings before reaching
            // AdvertItem.
            AdvertItem(
                advert.id,
                advert.uuid.orEmpty(),
                advert.firstImageHref.orEmpty(),
                advert.title,
                advert.postDate.orEmpty(),
                onAdvertClick
            )
        }
    }
}
