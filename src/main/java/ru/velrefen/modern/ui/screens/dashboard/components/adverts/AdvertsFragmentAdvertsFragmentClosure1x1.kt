/*
 * Exposes the paged advert list's current item count, which is read fresh on every invocation.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.adverts

import androidx.paging.compose.LazyPagingItems
import ru.velrefen.data.model.Advert

internal class AdvertsFragmentAdvertsFragmentClosure1x1(
    private val advertsList: LazyPagingItems<Advert>,
) : Function0<Int> {
    override fun invoke(): Int {
        return advertsList.itemCount
    }
}
