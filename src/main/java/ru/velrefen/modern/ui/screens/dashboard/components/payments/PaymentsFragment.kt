/*
 * Renders the dashboard payments block from a PaymentsState. Success shows a label row with an
 * "all" action above the debt cards, loading and error both show the same loading placeholder, and
 * any other state draws nothing. In a success, a null list draws nothing, and an empty list calls
 * onEmptyPaymentsList during composition instead of drawing. One debt gets a full-width card,
 * while two or more go into a horizontally scrolling row of fixed-width cards, each titled by
 * mapping its type's enum name to a string resource.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.data.model.AccountPaymentStatus
import ru.velrefen.modern.ui.components.cards.PaymentCard
import ru.velrefen.modern.ui.components.cards.PaymentsCardLoading
import ru.velrefen.modern.ui.screens.dashboard.components.LabelAll
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Width of each card when two or more debts share the scrolling row; a single debt's card fills
 * the width instead.
 */
private val PAYMENT_CARD_WIDTH = 287.dp

@Composable
fun PaymentsFragment(
    modifier: Modifier = Modifier,
    state: PaymentsState,
    onAllPaymentsButtonClick: () -> Unit,
    onPayButtonClick: (AccountPaymentStatus) -> Unit,
    onEmptyPaymentsList:() -> Unit
) {
    when (state) {
        is PaymentsState.Success -> {
            PaymentsFragmentSuccess(
                modifier,
                state.debts,
                onPayButtonClick,
                onAllPaymentsButtonClick,
                onEmptyPaymentsList
            )
        }

        is PaymentsState.Loading -> {
            PaymentsFragmentLoading()
        }

        is PaymentsState.Error -> {
            // Error reuses the loading placeholder, so a failed load looks the same on screen as
            // one still in progress.
            PaymentsFragmentLoading()
        }

        else -> {}
    }
}

@Composable
private fun PaymentsFragmentSuccess(
    modifier: Modifier = Modifier,
    paymentsList: List<AccountPaymentStatus>?,
    onPayButtonClick: (AccountPaymentStatus) -> Unit,
    onAllPaymentsButtonClick: () -> Unit,
    onEmptyPaymentsList:() -> Unit
) {
    // A null list returns before composing anything, so no label is shown either.
    if (paymentsList == null) return
    if (paymentsList.isEmpty()) {
        // Runs as part of composition, so the callback fires again on every recomposition while
        // the list stays empty.
        onEmptyPaymentsList()
    } else {
        // The column itself gets a plain Modifier; the caller's modifier is applied only to
        // LabelAll, so it shapes the label and not the cards.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LabelAll(
                modifier = modifier,
                label = stringResource(R.string.nav_bar_bills),
                onAllButtonClick = onAllPaymentsButtonClick
            )
            PaymentsList(
                list = paymentsList,
                onPayButtonClick = onPayButtonClick
            )
        }

    }
}

@Composable
private fun PaymentsFragmentLoading() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentsCardLoading()
    }
}

@Composable
private fun PaymentsList(
    list: List<AccountPaymentStatus>,
    onPayButtonClick: (AccountPaymentStatus) -> Unit
) {
    // With exactly one debt, the card gets 16dp side padding itself. With more, the row's
    // contentPadding gives the same 16dp inset at both ends plus 16dp gaps, so three debts give
    // three cards of PAYMENT_CARD_WIDTH.
    if (list.size == 1) {
        // Location falls back to an empty string when items is null or empty or the first entry
        // has no address, and a missing sum shows as 0.0.
        PaymentCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            location = list[0].items?.firstOrNull()?.address?.shortLocation ?: "",
            paymentName = paymentName(list[0].type.name),
            paymentSum = list[0].sum ?: 0.0,
            onPayButtonClick = {
                onPayButtonClick(list[0])
            }
        )
    } else {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each card's pay callback captures its own item, so tapping any card reports that
            // debt.
            items(list) { item ->
                PaymentCard(
                    modifier = Modifier.width(PAYMENT_CARD_WIDTH),
                    location = item.items?.firstOrNull()?.address?.shortLocation ?: "",
                    paymentName = paymentName(item.type.name),
                    paymentSum = item.sum ?: 0.0,
                    onPayButtonClick = {
                        onPayButtonClick(item)
                    }
                )
            }
        }
    }
}

/**
 * Matches the enum's name text. Any type not listed here yields an empty title rather than
 * failing.
 */
@Composable
private fun paymentName(paymentName: String?) = when (paymentName) {
    "REPAIR" -> stringResource(R.string.payment_type_repair)
    "UTILITIES" -> stringResource(R.string.payment_type_utilities)
    "BULK_REPAIR_PAYMENT" -> stringResource(R.string.payment_type_bulk_repair)
    "BULK_UTILITIES_PAYMENT" -> stringResource(R.string.payment_type_all_addresses)
    "BULK_TOTAL_PAYMENT" -> stringResource(R.string.payment_type_utilities_and_repair)
    else -> {
        ""
    }
}

/**
 * The theme wraps empty content, so this preview renders nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SmartPayButtonPreview() {
    VelrefenTheme {

    }
}
