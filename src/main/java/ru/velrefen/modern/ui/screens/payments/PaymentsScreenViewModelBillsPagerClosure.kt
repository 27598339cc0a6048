/*
 * A suspend function object that receives a collector of invoice PagingData and returns at once,
 * so whoever runs it gets no pages.
 */
package ru.velrefen.modern.ui.screens.payments

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ru.velrefen.domain.models_old.Invoice

// Emits nothing into the collector.
internal class PaymentsScreenViewModelBillsPagerClosure : suspend (FlowCollector<PagingData<Invoice>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<Invoice>>) {
    }
}
