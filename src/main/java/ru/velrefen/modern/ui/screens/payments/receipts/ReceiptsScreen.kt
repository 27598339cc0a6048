/*
 * Renders the receipts screen as a scaffold with a back-arrow top bar and an error dialog, whose
 * body is a two-page tab pager. Data flows down from one ReceiptsScreenState, and every user
 * action goes back up as a ReceiptsScreenEvent through the single onEvent callback. The tab bar
 * and the pager are given the same PagerState, and page indices 0 and 1 follow the order of the
 * tab list. Page 0 shows receipts and page 1 shows details, and each page is fed its own pair of
 * state fields.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.data.model.BaseTabItem
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bars.TabsBar
import ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab.DetailsTab
import ru.velrefen.modern.ui.screens.payments.receipts.components.receipts_tab.ReceiptsTab

@Composable
fun ReceiptsScreen(
    state: ReceiptsScreenState,
    onEvent: (ReceiptsScreenEvent) -> Unit,
) {
    // The dialog's visibility comes from state.errorDialogState, and dismissing it only reports
    // OnHideErrorDialog instead of changing anything here.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.summary_screen_receipts_title),
                elevation = 0.dp,
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(ReceiptsScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(ReceiptsScreenEvent.OnHideErrorDialog) }
    ) {
        TabsFragment(state, onEvent)
    }
}

@Composable
private fun TabsFragment(
    receiptsScreenState: ReceiptsScreenState,
    onEvent: (ReceiptsScreenEvent) -> Unit,
) {
    // The list is rebuilt on every recomposition, and its order fixes the tab indices that
    // onTabSelect and TabContent depend on. Adding or reordering tabs means updating all three
    // places together.
    val pages = listOf(
        BaseTabItem(stringResource(id = R.string.summary_screen_receipts_title), 0L),
        BaseTabItem(stringResource(id = R.string.details_payment), 0L)
    )

    // The page count is read from pages.size, which is 2 here, so the pager always has exactly as
    // many pages as the bar has tabs.
    val tabPagerState = rememberPagerState { pages.size }
    // Coroutines launched in this scope are cancelled when TabsFragment leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selecting index 1 sends OnDetailsTabClicked here, and page 1's LaunchedEffect may send
        // it again, so one tap can produce two events.
        TabsBar(
            pagerState = tabPagerState,
            tabs = pages,
            coroutineScope = scope,
            onTabSelect = { if (it == 1) onEvent(ReceiptsScreenEvent.OnDetailsTabClicked) }
        )
        TabContent(
            tabPagerState = tabPagerState,
            receiptsScreenState = receiptsScreenState,
            onEvent = onEvent
        )
    }
}

@Composable
private fun TabContent(
    tabPagerState: PagerState,
    receiptsScreenState: ReceiptsScreenState,
    onEvent: (ReceiptsScreenEvent) -> Unit,
) {
    HorizontalPager(
        state = tabPagerState
    ) {
        // Only indices 0 and 1 are handled. Any other page would render empty, which cannot happen
        // while pages holds two entries.
        when (it) {
            // Each tab shows its own sum header and its own year list.
            0 -> ReceiptsTab(
                onEvent = onEvent,
                viewState = receiptsScreenState.sumTitleSubtitleReceiptsFragmentState,
                viewStateList = receiptsScreenState.receiptsYearListFragmentState
            )

            1 -> {
                // Runs once each time page 1 enters composition, including when the pager composes
                // it ahead of time next to page 0, so OnDetailsTabClicked can be sent more than
                // once; its handler must tolerate repeats.
                LaunchedEffect(Unit) { onEvent(ReceiptsScreenEvent.OnDetailsTabClicked) }
                DetailsTab(
                    onEvent = onEvent,
                    viewState = receiptsScreenState.sumTitleSubtitleDetailsYearListFragmentState,
                    viewStateList = receiptsScreenState.detailsYearListFragmentState
                )
            }
        }
    }
}
