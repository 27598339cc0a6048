package ru.velrefen.modern.ui.screens.dashboard

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ru.velrefen.data.model.Advert

/**
 * Flow block that emits no [Advert] pages.
 */
internal class DashboardViewModel_advertPagerClosure : suspend (FlowCollector<PagingData<Advert>>) -> Unit {
    /**
     * Gives a pager flow that completes with no pages, so collectors see an empty stream.
     */
    override suspend fun invoke(collector: FlowCollector<PagingData<Advert>>) {
        // Intentionally emits nothing.
    }
}
