/*
 * Builds the payment info screen: a scaffold with a back-navigation top bar and an error dialog
 * driven by `state.errorDialogState`, and a body chosen by `state.isCalculationFormulasTabShown`.
 * When that flag is false, only the history list is shown; when true, a tab bar and a horizontal
 * pager are both given the same `PagerState`, with page 0 showing history and page 1 the
 * calculation formulas. Every user action leaves through `onEvent`, and the paging items and state
 * are passed down unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.R
import ru.velrefen.data.model.BaseTabItem
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bars.TabsBar
import ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab.CalculationFormulasTab
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.HistoryTab

@Composable
fun PaymentInfoScreen(
    paymentsList: LazyPagingItems<Payment>,
    state: PaymentInfoScreenState,
    onEvent: (PaymentInfoScreenEvent) -> Unit
) {
    // Remembered here rather than inside `TabsFragment`, so the current page survives while the
    // tabs are hidden and shown again by the flag.
    val pagerState = rememberPagerState(pageCount = PaymentInfoScreenPaymentInfoScreenPagerStateClosure)
    // The `remember(onEvent)` wrappers on the callbacks keep the same lambda instances until
    // `onEvent` itself changes, so the bars are not handed new callbacks on every recomposition.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.payment_info_screen_label),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = remember(onEvent) { PaymentInfoScreenPaymentInfoScreenClosure1x1x1(onEvent) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = remember(onEvent) { { onEvent(PaymentInfoScreenEvent.OnHideErrorDialog) } }
    ) {
        // With the flag off, `HistoryTab` is drawn directly with no tab bar, using the same
        // arguments as pager page 0.
        if (state.isCalculationFormulasTabShown)
            TabsFragment(paymentsList, pagerState, onEvent, state)
        else
            HistoryTab(
                state.sumTitleSubtitleFragmentState,
                paymentsList,
                onEvent
            )
    }
}

@Composable
private fun TabsFragment(
    paymentsList: LazyPagingItems<Payment>,
    pagerState: PagerState,
    onEvent: (PaymentInfoScreenEvent) -> Unit,
    state: PaymentInfoScreenState
) {
    // The tab order must match the pager's page indices: history is 0 and formulas is 1.
    val tabs = listOf(
        BaseTabItem(stringResource(R.string.payment_info_history_label)),
        BaseTabItem(stringResource(R.string.payment_info_formulas_label))
    )
    Column(Modifier.fillMaxSize()) {
        // This scope is cancelled when the `Column` leaves composition, so work that `TabsBar`
        // launches in it does not outlive the tabs.
        val coroutineScope = rememberCoroutineScope()
        TabsBar(
            pagerState,
            tabs,
            coroutineScope,
            PaymentInfoScreenTabsFragmentClosure1x1
        )
        TabContent(paymentsList, state, pagerState, onEvent)
    }
}

@Composable
private fun TabContent(
    paymentsList: LazyPagingItems<Payment>,
    state: PaymentInfoScreenState,
    pagerState: PagerState,
    onEvent: (PaymentInfoScreenEvent) -> Unit,
) {
    // Only pages 0 and 1 have content, because the `when` has no `else` branch and any other page
    // index draws nothing.
    HorizontalPager(
        modifier = Modifier.fillMaxSize(),
        state = pagerState,
        verticalAlignment = Alignment.Top
    ) { page ->
        when (page) {
            0 ->
                HistoryTab(
                    state.sumTitleSubtitleFragmentState,
                    paymentsList,
                    onEvent
                )
            1 ->
                CalculationFormulasTab(
                    state.calculationFormulasTabState,
                    onEvent
                )
        }
    }
}
