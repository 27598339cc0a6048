/*
 * Builds the payments screen from a paged invoice list, one screen state object and a single event
 * callback. PaymentsScreen wraps the content in ScaffoldBase. It sends error-dialog dismissal and
 * refresh to onEvent as PaymentsScreenEvent values, and passes onEvent into the callbacks of the
 * top bar icon and the month-year picker. PaymentsFragment builds the tab list and picks the
 * layout. With the addresses tab shown, TabsBar and TabContent share one PagerState, so tab taps
 * and swipes stay in step. Otherwise only the services content is drawn, with no pager. Scroll and
 * pager states are created once at the top and passed down.
 */
package ru.velrefen.modern.ui.screens.payments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import java.util.ArrayList
import java.util.Calendar
import ru.velrefen.R
import ru.velrefen.data.model.BaseTabItem
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bars.TabsBar
import ru.velrefen.modern.ui.components.pickers.MonthYearPicker
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.AddressesTab
import ru.velrefen.modern.ui.screens.payments.components.services_tab.ServicesTab

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PaymentsScreen(
    invoiceList: LazyPagingItems<Invoice>,
    state: PaymentsScreenState,
    onEvent: (PaymentsScreenEvent) -> Unit,
) {
    // Both list states live at screen level rather than inside the tabs. A list therefore keeps
    // its scroll position when the pager drops an off-screen page. servicesListState goes to both
    // services branches, so its position also carries over when the layout switches between the
    // pager and the services-only view.
    val addressesListState = rememberLazyListState()
    val servicesListState = rememberLazyListState()
    // This single pagerState is shared by TabsBar and HorizontalPager in the children.
    val pagerState = rememberPagerState(pageCount = PaymentsScreenPaymentsScreenPagerStateClosure)

    val errorDialogState = state.errorDialogState

    ScaffoldBase(
        errorDialogState = errorDialogState,
        onHideErrorDialog = { onEvent(PaymentsScreenEvent.OnHideErrorDialog) },
        canRefresh = true,
        onRefresh = { onEvent(PaymentsScreenEvent.OnRefresh) },
        topBar = {
            AppTopBar(
                title = stringResource(R.string.payments),
                elevation = 0.dp,
                type = AppTopBarType.REGULAR_BAR,
                trailingIconDrawable = if (state.isQrPaymentAvailable) R.drawable.ic_qr else 0,
                onTrailingIconClick = remember(onEvent) { PaymentsScreenPaymentsScreenClosure1x1x1(onEvent) }
            )
        }
    ) {
        PaymentsFragment(
            addressesListState = addressesListState,
            servicesListState = servicesListState,
            invoiceList = invoiceList,
            paymentsScreenState = state,
            onEvent = onEvent,
            pagerState = pagerState
        )

        if (state.isCalendarShown) {
            MonthYearPicker(
                maxDate = Calendar.getInstance().time,
                onSuccess = remember(onEvent) { PaymentsScreenPaymentsScreenClosure4x1x1(onEvent) },
                onCanceled = remember(onEvent) { PaymentsScreenPaymentsScreenClosure4x2x1(onEvent) }
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PaymentsFragment(
    addressesListState: LazyListState,
    servicesListState: LazyListState,
    invoiceList: LazyPagingItems<Invoice>,
    paymentsScreenState: PaymentsScreenState,
    onEvent: (PaymentsScreenEvent) -> Unit,
    pagerState: PagerState
) {
    // The effect below is keyed on this flag. It runs on first composition and again only when the
    // flag changes, not on other state updates.
    val startedFromServiceTab = paymentsScreenState.isStartedFromServiceTab
    // The list is rebuilt on every composition, so it always follows the current flags and badge
    // counters. With addresses shown it holds two entries, summary then additional services,
    // matching pager pages 0 and 1; otherwise it holds only the services entry.
    val tabs: MutableList<BaseTabItem> = ArrayList()

    // Switch to the services page when the screen was opened from the services tab
    LaunchedEffect(key1 = startedFromServiceTab) {
        // Page 1 exists only in the pager branch, so the scroll is skipped when addresses are
        // hidden. The flag is checked again because the effect also runs on first composition,
        // when the flag may be false.
        if (
            paymentsScreenState.tabsState.isAddressesTabShown &&
            paymentsScreenState.isStartedFromServiceTab
        ) {
            pagerState.scrollToPage(1)
        }
    }

    if (paymentsScreenState.tabsState.isAddressesTabShown) {
        tabs.add(
            BaseTabItem(
                tabName = stringResource(id = R.string.bills_screen_tab_title_summary),
                badgeCounter = paymentsScreenState.tabsState.utilitiesBadgeCounter
            )
        )
    }
    tabs.add(
        BaseTabItem(
            tabName = stringResource(id = R.string.bills_screen_tab_title_additional_services),
            badgeCounter = paymentsScreenState.tabsState.servicesBadgeCounter
        )
    )

    // This scope is cancelled when PaymentsFragment leaves composition, which ends any coroutine
    // TabsBar starts in it.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabsBar(
            pagerState = pagerState,
            tabs = tabs,
            coroutineScope = scope,
            onTabSelect = PaymentsScreenPaymentsFragmentClosure2x1
        )

        // With addresses hidden, no pager is composed and ServicesTab fills the area directly,
        // with the same arguments that pager page 1 would use.
        if (paymentsScreenState.tabsState.isAddressesTabShown) {
            TabContent(
                invoiceList = invoiceList,
                addressesListState = addressesListState,
                servicesListState = servicesListState,
                pagerState = pagerState,
                paymentsScreenState = paymentsScreenState,
                onEvent = onEvent
            )
        } else {
            val servicesSummaryFragmentState = paymentsScreenState.servicesSummaryFragmentState
            ServicesTab(
                invoiceList = invoiceList,
                servicesListState = servicesListState,
                servicesFilterChipsState = paymentsScreenState.servicesFilterChipsState,
                servicesSummaryFragmentState = servicesSummaryFragmentState,
                serviceReceiptsState = paymentsScreenState.servicesTabState,
                onEvent = onEvent
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabContent(
    invoiceList: LazyPagingItems<Invoice>,
    addressesListState: LazyListState,
    servicesListState: LazyListState,
    pagerState: PagerState,
    paymentsScreenState: PaymentsScreenState,
    onEvent: (PaymentsScreenEvent) -> Unit
) {
    // Swiping changes pagerState, and TabsBar reads that same state, so the selected tab follows
    // the swipe.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        userScrollEnabled = true
    ) { page ->
        when (page) {
            0 -> {
                AddressesTab(
                    addressesListState = addressesListState,
                    debtsFragmentState = paymentsScreenState.debtsFragmentState,
                    summaryFragmentState = paymentsScreenState.summaryFragmentState,
                    utilitiesFilterChipsState = paymentsScreenState.utilitiesFilterChipsState,
                    onEvent = onEvent
                )
            }
            1 -> {
                val servicesSummaryFragmentState = paymentsScreenState.servicesSummaryFragmentState
                ServicesTab(
                    invoiceList = invoiceList,
                    servicesListState = servicesListState,
                    servicesFilterChipsState = paymentsScreenState.servicesFilterChipsState,
                    servicesSummaryFragmentState = servicesSummaryFragmentState,
                    serviceReceiptsState = paymentsScreenState.servicesTabState,
                    onEvent = onEvent
                )
            }

        }
    }
}
