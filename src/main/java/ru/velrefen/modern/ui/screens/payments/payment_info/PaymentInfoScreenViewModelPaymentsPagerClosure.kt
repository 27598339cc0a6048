/*
 * Serves as the block of a payments flow builder; its invoke body is empty, so any collector
 * receives no PagingData values at all.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ru.velrefen.domain.models_old.Payment

internal class PaymentInfoScreenViewModelPaymentsPagerClosure :
    suspend (FlowCollector<PagingData<Payment>>) -> Unit {
    // Поток завершается, ничего не отправив
    override suspend fun invoke(collector: FlowCollector<PagingData<Payment>>) {
    }
}
