/*
 * Supplies a body for building a paged payments flow. The body returns at once without emitting,
 * so a collector gets no PagingData from it.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ru.velrefen.domain.models_old.Payment

internal class SmartBillScreenViewModelPaymentsFlowClosure : suspend (FlowCollector<PagingData<Payment>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<Payment>>) {
        // Emits nothing.
    }
}
