/*
 * Suspend block over a FlowCollector of PagingData<Any>; because invoke returns at once, a flow
 * built from it completes without a single page.
 */
package ru.velrefen.modern.ui.screens.meters.history

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

// Emits nothing.
internal class MeterHistoryScreenViewModelMetersPagerClosure :
    suspend (FlowCollector<PagingData<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<Any>>) {
    }
}
