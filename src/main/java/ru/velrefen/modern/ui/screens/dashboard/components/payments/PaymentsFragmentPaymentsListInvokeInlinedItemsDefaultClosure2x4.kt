/*
 * Draws one payment card for a lazy list slot. It looks up the payment at the slot index and
 * passes its address, name and sum to PaymentCard, along with a click callback bound to that
 * payment.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.payments

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.velrefen.modern.data.model.AccountPaymentStatus
import ru.velrefen.modern.ui.components.cards.PaymentCard

class PaymentsFragmentPaymentsListInvokeInlinedItemsDefaultClosure2x4(
    private val items: List<AccountPaymentStatus>,
    private val onPayButtonClick: (payment: AccountPaymentStatus) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * The index must lie within items, otherwise items[index] throws.
     */
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Only the first entry of item.items gives the address; a null or empty list gives an
        // empty string.
        val item = items[index]
        // A null sum is shown as 0.0. The name text comes from paymentName applied to the payment
        // type's name, and every card gets the same fixed width.
        PaymentCard(
            modifier = Modifier.width(PAYMENT_CARD_WIDTH),
            address = item.items?.firstOrNull()?.address?.shortLocation ?: "",
            paymentName = paymentName(item.type.name),
            sum = item.sum ?: 0.0,
            onPayButtonClick = { onPayButtonClick(item) }
        )
    }
}
