/*
 * Accepts a collector of paged adverts and returns without emitting any page into it.
 */
package ru.velrefen.modern.ui.screens.news

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ru.velrefen.data.model.Advert

internal suspend fun newsPagerCollector(collector: FlowCollector<PagingData<Advert>>) {
}
