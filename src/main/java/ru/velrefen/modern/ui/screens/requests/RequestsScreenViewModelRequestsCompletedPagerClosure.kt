/*
 * Suspending collector block for the completed requests list; it returns at once, so the collector
 * receives no PagingData.
 */
package ru.velrefen.modern.ui.screens.requests

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ru.velrefen.domain.model.clients.Request

internal class RequestsScreenViewModelRequestsCompletedPagerClosure :
    suspend (FlowCollector<PagingData<Request>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<Request>>) {
        // Emits nothing.
    }
}
