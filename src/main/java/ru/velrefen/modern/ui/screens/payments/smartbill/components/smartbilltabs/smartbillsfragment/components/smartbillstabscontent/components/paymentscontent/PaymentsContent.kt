/*
 * Draws every item the LazyPagingItems currently holds as a PayHistoryCardLoaded, 12 dp apart in a
 * plain Column. Each card's texts come from one Payment, and a null payment gives zero sums and
 * empty strings. Tapping a card passes its service type and formatted sum to onRepeatPaymentClick.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.paymentscontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.domain.models_old.Payment
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.PayHistoryCardLoaded

/**
 * Payments of the smart bill's account as history cards; each offers to repeat the payment.
 */
@Composable
fun PaymentsContent(
    modifier: Modifier,
    list: LazyPagingItems<Payment>,
    onRepeatPaymentClick: (serviceName: String, billAccount: String) -> Unit,
) {
    val context = LocalContext.current
    // A Column, not a lazy list, so all itemCount cards are composed at once.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        (0 until list.itemCount).forEach { index ->
            val payment = list[index]
            // The sum is formatted once with the pattern #0.00 and reused for two card fields and
            // for the click.
            val formattedSum = StringsHelper.getFormattedPriceNew(payment?.paymentSumDouble ?: 0.0, "#0.00")
            val title = payment?.serviceType.orEmpty()
            // Arguments are positional, so their order must match PayHistoryCardLoaded's
            // parameters.
            PayHistoryCardLoaded(
                DatesHelper.getFormattedMonthWithYear(context, payment?.creationDateObject),
                formattedSum,
                title,
                formattedSum,
                StringsHelper.getFormattedPriceNew(payment?.paymentInsuranceDouble ?: 0.0, "#0.00"),
                DatesHelper.getClientDateTime(payment?.creationDateObject).orEmpty(),
                payment?.status.orEmpty(),
            ) { onRepeatPaymentClick(title, formattedSum) }
        }
    }
}
