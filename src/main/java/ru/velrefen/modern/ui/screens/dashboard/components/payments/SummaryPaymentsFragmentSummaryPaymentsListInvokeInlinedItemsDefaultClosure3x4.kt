/*
 * Draws one lazy-list row: it takes the payment at the index, derives its subtitle and title, and
 * shows a loaded summary card whose click callbacks pass that payment to the given handlers.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.payments

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.components.cards.SummaryPaymentCardLoaded

class SummaryPaymentsFragmentSummaryPaymentsListInvokeInlinedItemsDefaultClosure3x4(
    private val items: List<AccountPaymentStatus>,
    private val onCardClicked: (payment: AccountPaymentStatus) -> Unit,
    private val onPayButtonClick: (payment: AccountPaymentStatus) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val payment = items[index]
        // Only an else branch exists, so every type uses the first item's short location name, or
        // an empty string when items are empty or the name is null.
        val subtitle = when (payment.getType()) {
            else -> payment.items.firstOrNull()?.address?.shortLocationName ?: ""
        }

        // The title prefers the total-card description, then the general description, then an
        // empty-string resource if the type is null.
        SummaryPaymentCardLoaded(
            modifier = Modifier.width(SUMMARY_PAYMENT_CARD_WIDTH),
            subtitle = subtitle,
            isTotal = payment.getType() == PaymentInfoServiceType.SPLIT_TOTAL,
            title = UiText.StringResource(
                id = payment.getType()?.descInTotalCardResId ?: payment.getType()?.descrResId
                ?: R.string.empty_string
            ),
            summary = payment.sum,
            onCardClicked = {
                onCardClicked(payment)
            },
            onPayButtonClick = {
                onPayButtonClick(payment)
            }
        )
    }
}
