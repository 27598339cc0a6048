/*
 * Builds the content of one row in the paged payment history list. Each call reads the payment at
 * its index, formats the sums, service type, month and creation time, and hands them to
 * PayHistoryCardLoaded with a repeat handler that sends the title and formatted sum through
 * onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.domain.models_old.Payment
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenEvent
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.PayHistoryCardLoaded

internal class HistoryTabPaymentsListLoadedClosure1x2(
    private val paymentsList: LazyPagingItems<Payment>,
    private val onEvent: (PaymentInfoScreenEvent) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Read through the paging items so that rendering triggers page loading
        val payment = paymentsList[index]
        // A payment whose page has not loaded yet is null, so each value falls back to 0.0 or an
        // empty string.
        val formattedSum = StringsHelper.getFormattedPriceNew(payment?.paymentSumDouble ?: 0.0, "#0.00")
        val title = payment?.serviceType.orEmpty()
        val monthWithSum = DatesHelper.getFormattedMonthWithYear(
            LocalContext.current,
            payment?.creationDateObject
        )
        val formattedInsurance = StringsHelper.getFormattedPriceNew(payment?.paymentInsuranceDouble ?: 0.0, "#0.00")
        val creationDateWithTime = DatesHelper.getClientDateTime(payment?.creationDateObject).orEmpty()
        val payStatus = payment?.status.orEmpty()
        // formattedSum fills two argument slots, and the repeat click reuses the same title and
        // sum shown on the card.
        PayHistoryCardLoaded(
            monthWithSum,
            formattedSum,
            title,
            formattedSum,
            formattedInsurance,
            creationDateWithTime,
            payStatus
        ) { onEvent(PaymentInfoScreenEvent.OnRepeatClick(title, formattedSum)) }
    }
}
