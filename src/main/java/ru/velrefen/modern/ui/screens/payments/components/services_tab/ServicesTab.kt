/*
 * Renders the services tab of a payments screen: a row of filter chips followed by a body chosen
 * from the caller's ServicesTabState, which is either a loading placeholder, a paged invoice list,
 * or an empty-state view. The caller owns every state object and receives all user actions and
 * list outcomes as PaymentsScreenEvent values through onEvent. Chip clicks do two things: they
 * pick the empty-state message locally and forward the chip index to the caller. When the paged
 * list finishes refreshing with no items, the list part sends OnServicesListEmpty so the caller
 * can move the tab to Empty. The two previews render the Loaded and Empty cases over an empty
 * paging flow.
 */
package ru.velrefen.modern.ui.screens.payments.components.services_tab

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.MutableStateFlow
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.chips.ChipState
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.chips.FilterChips
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent.OnServicesFilterChipClick
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent.OnServicesListEmpty
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent.OnToServicesButtonClick
import ru.velrefen.modern.ui.screens.payments.components.services_tab.components.ServiceReceiptCardLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The Column holds the chips and the Loading or Loaded body. The Empty view is emitted after the
 * Column as a second top-level node, so it is placed by whatever layout hosts ServicesTab rather
 * than by the Column's spacing.
 */
@Composable
fun ServicesTab(
    invoiceList: LazyPagingItems<Invoice>,
    servicesListState: LazyListState,
    servicesFilterChipsState: FilterChipsState,
    servicesSummaryFragmentState: SummaryPaymentsState,
    serviceReceiptsState: ServicesTabState,
    onEvent: (event: PaymentsScreenEvent) -> Unit
) {

    // The message is kept with remember, so it survives recomposition but returns to the first
    // chip's text whenever this composable leaves composition and comes back. Its default matches
    // chip index 0.
    var emptyMessageResId by remember {
        mutableIntStateOf(R.string.smart_bills_payments_empty)
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        FilterChips(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            state = servicesFilterChipsState,
            onChipClick = { index ->
                when(index) {
                    // Chip indices 0, 1 and 2 map to their own message resources. Any other index
                    // leaves the message unchanged but is still forwarded. The message is set
                    // before the event is sent, so if the caller answers with Empty, the text
                    // already matches the chosen chip.
                    0 -> emptyMessageResId = R.string.smart_bills_payments_empty
                    1 -> emptyMessageResId = R.string.payments_empty_message_not_payed
                    2 -> emptyMessageResId = R.string.payments_empty_message_payed
                }
                onEvent(OnServicesFilterChipClick(index))
            }
        )

        // Empty and any other unmatched state draw nothing inside the Column. Empty is rendered
        // separately below.
        when (serviceReceiptsState) {
            is ServicesTabState.Loading -> ServiceReceiptCardLoading(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
            )

            is ServicesTabState.Loaded -> {
                ServiceReceiptsCardListLoaded(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    servicesListState = servicesListState,
                    servicesSummaryFragmentState = servicesSummaryFragmentState,
                    invoiceList = invoiceList,
                    onEvent = onEvent,
                )
            }

            else -> Unit
        }
    }

    // The message is resolved during composition, so a chip click that changes emptyMessageResId
    // recomposes this view with the new text. The button maps to OnToServicesButtonClick.
    if (serviceReceiptsState is ServicesTabState.Empty) {
        val message = stringResource(emptyMessageResId)
        ServiceReceiptsCardListEmpty(
            modifier = Modifier.padding(horizontal = 16.dp),
            message = message,
            onButtonClick = {
                onEvent(OnToServicesButtonClick)
            }
        )
    }
}

@Composable
private fun ServiceReceiptsCardListLoaded(
    modifier: Modifier,
    servicesListState: LazyListState,
    servicesSummaryFragmentState: SummaryPaymentsState,
    invoiceList: LazyPagingItems<Invoice>,
    onEvent: (event: PaymentsScreenEvent) -> Unit
) {
    // Loaded from the caller only allows the list to be shown. The paging refresh state decides
    // what is actually drawn: a placeholder while refreshing, nothing on error, and content once
    // loading stops.
    when (invoiceList.loadState.refresh) {
        is LoadState.Loading -> {
            ServiceReceiptCardLoading(
                modifier = modifier
            )
        }

        is LoadState.Error -> Unit

        is LoadState.NotLoading -> {
            // The event is sent directly from composition, so it is sent again on every
            // recomposition that reaches this branch while the snapshot stays empty.
            if (invoiceList.itemSnapshotList.isEmpty()) {
                onEvent(OnServicesListEmpty)
            } else {
                ServiceReceiptsCardList(
                    servicesSummaryFragmentState = servicesSummaryFragmentState,
                    servicesListState = servicesListState,
                    invoiceList = invoiceList,
                    onEvent = onEvent,
                )
            }
        }
    }
}

@Composable
private fun ServiceReceiptsCardList(
    servicesSummaryFragmentState: SummaryPaymentsState,
    servicesListState: LazyListState,
    invoiceList: LazyPagingItems<Invoice>,
    onEvent: (event: PaymentsScreenEvent) -> Unit
) {
    // servicesListState comes from the caller, so the scroll position is kept outside this
    // composable. The content is one leading item, one item per invoice, and one trailing item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = servicesListState,
        contentPadding = PaddingValues(bottom = 24.dp, top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The factory builds the leading item's content from the summary state and onEvent, then
        // applies it with this item scope as the receiver.
        item { ServicesTabServiceReceiptsCardListClosure1x1(servicesSummaryFragmentState, onEvent)(this) }

        // count follows invoiceList.itemCount. Item keys come from a function built from
        // invoiceList, and each row's content is called with the item scope and the row index it.
        items(
            count = invoiceList.itemCount,
            key = ServicesTabServiceReceiptsCardListClosure1x2(invoiceList),
            itemContent = { ServicesTabServiceReceiptsCardListClosure1x3(invoiceList, onEvent)(this, it) }
        )

        // The trailing item's content depends only on invoiceList.
        item { ServicesTabServiceReceiptsCardListClosure1x4(invoiceList)(this) }
    }
}

/**
 * The Box fills its space and centres the inner Column. The weighted spacers make that Column take
 * the Box's full height.
 */
@Composable
internal fun ServiceReceiptsCardListEmpty(
    modifier: Modifier = Modifier,
    message: String,
    onButtonClick: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below share the free height equally (1f each), so the image
            // and text sit between them and the button is pushed to the bottom.
            Spacer(Modifier.weight(1f))

            Image(
                painter = painterResource(id = R.drawable.ic_payments_empty),
                contentDescription = "ic_payments_empty",
                modifier = Modifier.size(104.dp)
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The first text shows the message picked by the chip. The second always shows the
                // same hint, whichever chip is active.
                BaseText(
                    message,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    style = velrefenTypography.h2.copy(textAlign = TextAlign.Center)
                )

                BaseText(
                    stringResource(R.string.payments_empty_hint),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.body1.copy(textAlign = TextAlign.Center)
                )
            }

            Spacer(Modifier.weight(1f))

            // The button is always in its Loaded state with a fixed label, and its click is passed
            // straight to onButtonClick.
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                state = ButtonState.Loaded(
                    UiText.StringResource(
                        R.string.payments_empty_button_text
                    )
                ),
                onClick = onButtonClick
            )
        }
    }
}

/**
 * Previews the Loaded state over an empty PagingData flow with a no-op onEvent. What appears below
 * the chips depends on the refresh state this empty flow reports. The three chips come from
 * resources, with only index 0 focused.
 */
@Preview(apiLevel = 34)
@Composable
private fun FilterChipsPreview() {
    VelrefenTheme {
        ServicesTab(
            invoiceList = MutableStateFlow<PagingData<Invoice>>(PagingData.empty()).collectAsLazyPagingItems(),
            servicesListState = LazyListState(),
            serviceReceiptsState = ServicesTabState.Loaded,
            servicesSummaryFragmentState = SummaryPaymentsState.Gone,
            servicesFilterChipsState = FilterChipsState.Loaded(
                mutableStateOf(listOf(
                    R.string.smart_bills_payments_chips_all,
                    R.string.smart_bills_payments_chips_debt,
                    R.string.smart_bills_payments_chips_paid
                ).mapIndexed { i, id -> ChipState(UiText.StringResource(id), isFocused = i == 0) })
            ),
            onEvent = {}
        )
    }
}

/**
 * Previews the Empty state with the same chips. Because no chip is clicked, the view shows the
 * default message for index 0.
 */
@Preview(apiLevel = 34)
@Composable
private fun ServiceReceiptsCardListEmptyPreview() {
    VelrefenTheme {
        ServicesTab(
            invoiceList = MutableStateFlow<PagingData<Invoice>>(PagingData.empty()).collectAsLazyPagingItems(),
            servicesListState = LazyListState(),
            serviceReceiptsState = ServicesTabState.Empty,
            servicesSummaryFragmentState = SummaryPaymentsState.Gone,
            servicesFilterChipsState = FilterChipsState.Loaded(
                mutableStateOf(listOf(
                    R.string.smart_bills_payments_chips_all,
                    R.string.smart_bills_payments_chips_debt,
                    R.string.smart_bills_payments_chips_paid
                ).mapIndexed { i, id -> ChipState(UiText.StringResource(id), isFocused = i == 0) })
            ),
            onEvent = {}
        )
    }
}
