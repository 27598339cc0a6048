/*
 * Renders the dashboard: a scaffold whose top bar shows either a loading bar or the user's full
 * name, with pull-to-refresh and the error dialog reported as DashboardScreenEvent values through
 * onEvent. While state.isLoading is true, a loading placeholder is drawn and the animated content
 * block is hidden. Once loading ends, Dashboard builds a LazyColumn whose items depend on flags in
 * DashboardState. The advertiser bottom sheet sits outside the scaffold and is driven by its own
 * state. These composables only read state and emit events.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.Advert
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.SmoothAnimatedVisibility
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarMainLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.placeholders.LoadingStatePlaceholder
import ru.velrefen.modern.ui.screens.dashboard.components.EmptyDashboardScreenFragment
import ru.velrefen.modern.ui.screens.dashboard.components.modalbottomsheet.AdvertiserInfoModalBottomSheet
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState

@Composable
fun DashboardScreen(
    state: DashboardState,
    onEvent: (DashboardScreenEvent) -> Unit,
    advertsList: LazyPagingItems<Advert>
) {
    // Created above the animated-visibility block, so the state handed to the adverts item is kept
    // while the block is hidden during loading.
    val listState = rememberLazyListState()

    ScaffoldBase(
        topBar = {
            if (state.userState.isLoading) {
                AppTopBarMainLoading()
            } else {
                AppTopBar(
                    userName = "${state.userState.firstName} ${state.userState.lastName}",
                    type = AppTopBarType.MAIN_BAR,
                    trailingIconDrawable = state.houseInfoIconDrawable,
                    onNavigationClick = remember(onEvent) { DashboardScreenDashboardScreenClosure1x1x1(onEvent) },
                    onTrailingIconClick = remember(onEvent) { DashboardScreenDashboardScreenClosure1x2x1(onEvent) },
                )
            }
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(DashboardScreenEvent.HideErrorDialog) },
        canRefresh = true,
        onRefresh = { onEvent(DashboardScreenEvent.OnRefresh) }
    ) {
        if (state.isLoading) {
            LoadingStatePlaceholder()
        }

        // The closure is built and then invoked at once with (), so its content is composed only
        // while the block is visible.
        SmoothAnimatedVisibility(
            !state.isLoading
        ) { DashboardScreenDashboardScreenClosure4x1(onEvent, state, advertsList, listState)() }
    }

    AdvertiserInfoModalBottomSheet(
        modifier = Modifier.fillMaxWidth(),
        state = state.advertisingModalBottomSheetState,
        onDismiss = { onEvent(DashboardScreenEvent.OnAdvertiserInfoModalBottomSheetDismiss) }
    )
}

@Composable
internal fun Dashboard(
    onEvent: (DashboardScreenEvent) -> Unit,
    state: DashboardState,
    advertsList: LazyPagingItems<Advert>,
    listState: LazyListState
) {
    // The placeholder is emitted in addition to the list, not instead of it, so the LazyColumn
    // below is still composed when the placeholder is shown.
    if (state.isEmptyDashboardScreenPlaceholderShown) {
        EmptyDashboardScreenFragment(
            modifier = Modifier
                .safeContentPadding()
                .padding(horizontal = 16.dp)
                .fillMaxSize()
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(DASHBOARD_LIST_TEST_TAG),
        contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {

        // Items are added in a fixed order, and conditional ones are skipped rather than hidden.
        // For example, when banners are empty, the last item directly follows the adverts item.
        item { DashboardScreenDashboardClosure1x1(state, onEvent)(this) }

        // When the configured endpoint contains the text appreview, the payments, flavor-specific
        // and intercom items are all skipped. The header, adverts, banner and last items are
        // unaffected.
        if (!LocalSettingsHelper.endpoint.contains("appreview")) {
            if (state.summaryPaymentsState !is SummaryPaymentsState.Gone) {
                item { DashboardScreenDashboardClosure1x2(state, onEvent)(this) }
            }

//            moe#begin
            if (BuildConfigHelper.isMoe() && state.summaryPaymentsState is SummaryPaymentsState.Loaded) {
                // This item needs both a build where isMoe is true and a Loaded payments state.
                // Any other payment state, such as Gone, omits it.
                item { DashboardScreenDashboardClosure1x3(onEvent)(this) }
            }
//            moe#end

            if (state.intercomServicesState.isAnyIntercomsServicesShown) {
                item { DashboardScreenDashboardClosure1x4(state, onEvent)(this) }
            }
        }

        // The adverts item is always added and receives the paging items and the hoisted list
        // state.
        item { DashboardScreenDashboardClosure1x5(advertsList, listState, onEvent)(this) }

        if (state.clientBanners.isNotEmpty()) {
            item { DashboardScreenDashboardClosure1x6(state, onEvent)(this) }
        }

        item { DashboardScreenDashboardClosure1x7(state, onEvent)(this) }
    }
}

/**
 * Tag that UI tests can use to find the dashboard list.
 */
const val DASHBOARD_LIST_TEST_TAG = "dashboard_list"
