/*
 * Draws the dashboard's payments block and a reusable row of summary payment cards.
 * SummaryPaymentsFragment shows nothing for Gone, placeholders for Loading, and for Loaded a
 * header with an "all" action above a row with one card per debt. SummaryPaymentsList draws the
 * same row for any list, with its own card and pay listeners. Both rows build each item with
 * SummaryPaymentsFragmentSummaryPaymentsListInvokeInlinedItemsDefaultClosure3x4 from the list, a
 * card listener and a pay listener.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.modern.ui.components.cards.PaymentsCardLoading
import ru.velrefen.modern.ui.screens.dashboard.components.LabelAll
import ru.velrefen.modern.ui.screens.dashboard.components.LabelAllLoading

internal val SUMMARY_PAYMENT_CARD_WIDTH = 287.dp

/**
 * The dashboard's debts: a header with "all" and a row of summary cards, one per debt; an empty
 * list is reported through onFragmentLayoutFinished.
 */
@Composable
fun SummaryPaymentsFragment(
    modifier: Modifier = Modifier,
    state: SummaryPaymentsState,
    onShowAllPayments: () -> Unit,
    onPay: (AccountPaymentStatus) -> Unit,
    onFragmentLayoutFinished: () -> Unit,
) {
    // Gone draws nothing and does not call onFragmentLayoutFinished.
    when (state) {
        is SummaryPaymentsState.Gone -> {}
        is SummaryPaymentsState.Loading -> Column(modifier = modifier) {
            LabelAllLoading()
            PaymentsCardLoading()
        }
        is SummaryPaymentsState.Loaded -> {
            // A null debts list is treated as empty.
            val debts = state.debts.orEmpty()
            // With no debts, the block draws nothing and reports it once through the effect. The
            // return ends this composition before the header is added.
            if (debts.isEmpty()) {
                LaunchedEffect(Unit) { onFragmentLayoutFinished() }
                return
            }
            Column(modifier = modifier) {
                // The header's "all" action and every card tap both call onShowAllPayments.
                LabelAll(labelName = stringResource(R.string.payments), onAllButtonClick = onShowAllPayments)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Items are addressed by index, so debts[i] backs the i-th card. For example,
                    // three debts give cards 0 to 2, 12 dp apart.
                    items(
                        count = debts.size,
                        itemContent = {
                            SummaryPaymentsFragmentSummaryPaymentsListInvokeInlinedItemsDefaultClosure3x4(
                                debts,
                                { onShowAllPayments() },
                                onPay
                            )(this, it)
                        }
                    )
                }
            }
        }
    }
}

/** The summary cards in a row, one per payment; used by the payments screen's addresses tab. */
@Composable
fun SummaryPaymentsList(
    modifier: Modifier = Modifier,
    summaryPaymentsList: List<AccountPaymentStatus>,
    onPayButtonClick: (AccountPaymentStatus) -> Unit,
    onSummaryCardClicked: (AccountPaymentStatus) -> Unit,
) {
    // Here the card listener gets the payment of the tapped card, unlike the dashboard row.
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(
            count = summaryPaymentsList.size,
            itemContent = {
                SummaryPaymentsFragmentSummaryPaymentsListInvokeInlinedItemsDefaultClosure3x4(
                    summaryPaymentsList,
                    onSummaryCardClicked,
                    onPayButtonClick
                )(this, it)
            }
        )
    }
}

/**
 * Loading placeholder of the payments block for callers that take only the card skeleton.
 */
@Composable
fun SummaryPaymentsFragmentLoading(modifier: Modifier = Modifier) {
    PaymentsCardLoading(modifier = modifier)
}
