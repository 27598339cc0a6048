/*
 * Renders the summary block as one lazy-list item by calling SummaryFragment at full width with
 * 16dp side padding and 4dp top padding. It turns the fragment's two status callbacks into
 * PaymentsScreenEvent values sent to onEvent: a pay click becomes OnBulkPayButtonClick and a card
 * click becomes OnSummaryCardClicked.
 */
package ru.velrefen.modern.ui.screens.payments.components.services_tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.SummaryFragment

internal class ServicesTabServiceReceiptsCardListClosure1x1(
    private val servicesSummaryFragmentState: SummaryPaymentsState,
    private val onEvent: (PaymentsScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both callbacks are wrapped in remember keyed on onEvent, so recompositions hand
        // SummaryFragment the same lambda instances until a different onEvent arrives. Each passes
        // the AccountPaymentStatus it receives into its event unchanged.
        SummaryFragment(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 4.dp),
            summaryFragmentState = servicesSummaryFragmentState,
            onPayButtonClick = remember(onEvent) {
                { status: AccountPaymentStatus ->
                    onEvent(PaymentsScreenEvent.OnBulkPayButtonClick(status))
                }
            },
            onSummaryCardClicked = remember(onEvent) {
                { status: AccountPaymentStatus ->
                    onEvent(PaymentsScreenEvent.OnSummaryCardClicked(status))
                }
            },
        )
    }
}
