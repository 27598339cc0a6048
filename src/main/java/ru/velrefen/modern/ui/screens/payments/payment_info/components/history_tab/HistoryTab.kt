/*
 * Shows the paid-payment history tab from paged data, choosing what to draw from the paging
 * refresh state. A refresh that is loading draws a skeleton, and a failed refresh draws nothing. A
 * finished refresh draws either an empty-state message, when no items are loaded, or a lazy list.
 * That list has one header item followed by one row per loaded payment. Both `PaymentsListLoaded`
 * and `HistoryTabPaymentsListLoadedClosure1x2` receive `onEvent` so that user actions reach the
 * screen.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.R
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenEvent
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.PayHistoryCardLoading
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun HistoryTab(
    sumTitleSubtitleFragmentState: SumTitleSubtitleFragmentState,
    paymentsList: LazyPagingItems<Payment>,
    onEvent: (PaymentInfoScreenEvent) -> Unit,
) {
    // Only the refresh state is checked, so append or prepend loads after the first page do not
    // bring back the skeleton. An error during refresh leaves the tab blank.
    when (paymentsList.loadState.refresh) {
        is LoadState.Loading -> HistoryTabLoading()
        is LoadState.Error -> {}
        is LoadState.NotLoading -> PaymentsListLoaded(
            paymentsList = paymentsList,
            sumTitleSubtitleFragmentState = sumTitleSubtitleFragmentState,
            onEvent = onEvent,
        )
    }
}

@Composable
fun PaymentsListLoaded(
    modifier: Modifier = Modifier,
    paymentsList: LazyPagingItems<Payment>,
    sumTitleSubtitleFragmentState: SumTitleSubtitleFragmentState,
    onEvent: (PaymentInfoScreenEvent) -> Unit,
) {
    // `itemSnapshotList` holds the items loaded so far. After a finished refresh, an empty
    // snapshot means there are no payments to show.
    if (paymentsList.itemSnapshotList.isEmpty()) {
        HistoryTabEmpty(modifier, stringResource(R.string.payments_empty_message_payed))
    } else {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                // The header content comes from the lambda returned by
                // `HistoryTabPaymentsListLoadedClosure1x1`, which is called with this item scope,
                // so the header sits inside the list and scrolls with it.
                HistoryTabPaymentsListLoadedClosure1x1(sumTitleSubtitleFragmentState, onEvent)(this)
            }
            // Adds one row per snapshot item and passes each row its index. With 20 payments
            // loaded the list holds 21 entries: the header and rows 0 to 19.
            items(paymentsList.itemSnapshotList.size) {
                HistoryTabPaymentsListLoadedClosure1x2(paymentsList, onEvent)(this, it)
            }
        }
    }
}


@Composable
fun HistoryTabLoading() {
    // Skeleton for the loading state, centred with the same 16dp side padding as the loaded list.
    Column(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Wider placeholder block above three narrower 16dp-tall text lines.
        CardLoading(modifier = Modifier
            .width(140.dp)
            .height(32.dp))
        TextLineLoading(Modifier.width(80.dp), 16.dp)
        TextLineLoading(Modifier.width(120.dp), 16.dp)
        TextLineLoading(Modifier.width(120.dp), 16.dp)
        // Ends the skeleton with a single payment-card placeholder.
        PayHistoryCardLoading()
    }
}

@Composable
fun HistoryTabEmpty(modifier: Modifier = Modifier, text: String) {
    // The column fills all available space so that the weighted spacers can split the free height.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Equal weights on this spacer and the last one centre the image and text vertically. The
        // 24dp spacing still applies between every child.
        Spacer(modifier = modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.ic_payments_empty),
            contentDescription = "ic_payments_empty",
            modifier = modifier.size(104.dp)
        )
        // The message uses h2 style, centred, with the primary on-background colour from the SDK
        // palette.
        BaseText(
            text = text,
            modifier = modifier,
            style = velrefenTypography.h2.copy(textAlign = TextAlign.Center),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
        )

        Spacer(modifier = modifier.weight(1f))
    }
}

@Preview
@Composable
private fun HistoryTabEmptyPreview() {
    VelrefenTheme {
        // Preview of the empty state inside the app theme with sample message text.
        HistoryTabEmpty(text = "Платежи не найдены")
    }
}
