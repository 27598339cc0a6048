/*
 * Renders the client requests screen: a scaffold with an address top bar, a two-tab pager of
 * actual and archived request lists, an optional create-request button, and an address picker
 * sheet. Every user action is passed back up as a RequestsScreenEvent through the single onEvent
 * callback, so the screen keeps no state of its own beyond the pager position and a coroutine
 * scope. One PagerState is shared by TabsBar and the HorizontalPager in TabContent, so the tab row
 * and the pages read the same page position. The isFastTicketCreationUIEnable flag both toggles
 * the bottom button and is forwarded to each list page.
 */
package ru.velrefen.modern.ui.screens.requests

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.R
import ru.velrefen.data.model.BaseTabItem
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bars.TabsBar
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetAddressSelector
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.screens.requests.components.RequestListFragmentState
import ru.velrefen.modern.ui.screens.requests.components.RequestsFragment
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun RequestsScreen(
    requestsInProgressList: LazyPagingItems<Request>,
    requestsDoneList: LazyPagingItems<Request>,
    state: RequestsScreenState,
    onEvent: (RequestsScreenEvent) -> Unit
) {

    // The pager state is remembered at the top of RequestsScreen, outside the scaffold content
    // lambda, so the selected page is kept across recompositions. Its page count comes from
    // RequestsScreenRequestsScreenPagerStateClosure, while TabContent draws only pages 0 and 1.
    val pagerState = rememberPagerState(pageCount = RequestsScreenRequestsScreenPagerStateClosure)
    // Refresh and dismissing the error dialog only emit events. The holder of RequestsScreenState
    // must react to OnRefresh and OnHideErrorDialog for anything visible to change.
    ScaffoldBase(
        topBar = { TopBar(state = state.addressState, onEvent = onEvent) },
        canRefresh = true,
        onRefresh = { onEvent(RequestsScreenEvent.OnRefresh) },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(RequestsScreenEvent.OnHideErrorDialog) },
        bottomBar = {
            if (state.isFastTicketCreationUIEnable) {
                // This button is composed only while the fast ticket creation flag is true. When
                // the flag is false, the bottom bar slot stays empty.
                ButtonPrimary(
                    state = state.createRequestButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp),
                    onClick = RequestsScreenRequestsScreenClosure3x1x1(onEvent)
                )
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Tab order must match the page indices in TabContent: index 0 is the actual list
                // and index 1 is the archived list. Reordering one without the other would put the
                // wrong label over a page.
                val tabs = listOf(
                    BaseTabItem(
                        stringResource(R.string.actual_requests)
                    ),
                    BaseTabItem(
                        stringResource(R.string.archived_requests)
                    )
                )
                // This scope is handed to TabsBar together with the shared PagerState. It is tied
                // to this composition and is cancelled when the content leaves it.
                val coroutineScope = rememberCoroutineScope()

                TabsBar(
                    pagerState = pagerState,
                    tabs = tabs,
                    coroutineScope = coroutineScope,
                    onTabSelect = RequestsScreenRequestsScreenClosure5x1x1,
                )
                // Both paging lists and both fragment states are passed in whole. The pager then
                // pairs each page with its own list and its own fragment state.
                TabContent(
                    requestsInProgressList = requestsInProgressList,
                    requestsDoneList = requestsDoneList,
                    requestsActualFragmentState = state.actualRequestListFragmentState,
                    requestsCompletedFragmentState = state.completedRequestListFragmentState,
                    pagerState = pagerState,
                    onEvent = onEvent,
                    isFastTicketCreationUIEnable = state.isFastTicketCreationUIEnable
                )
            }
        })
    // Selecting an address or closing the sheet only emits events. The event handler has to update
    // state.addressSelectorState before the sheet reacts.
    BottomSheetAddressSelector(
        addressSelectorState = state.addressSelectorState,
        onSelectAddress = { selectedAddress ->
            onEvent(RequestsScreenEvent.OnSelectAddress(selectedAddress))
        },
        onClose = { onEvent(RequestsScreenEvent.OnHideAddressSelector) }
    )
}

@Composable
private fun TopBar(state: AddressState, onEvent: (RequestsScreenEvent) -> Unit) {
    // Error and any other unlisted state render no top bar at all. A Loaded state with no
    // selectedItem shows an empty address name because of orEmpty.
    when (state) {
        is AddressState.Error -> {}
        is AddressState.Loaded ->
            AppTopBar(
                type = AppTopBarType.ADDRESS_BAR,
                currentAddressName = state.selectedItem?.name.orEmpty(),
                onTextClick = { onEvent(RequestsScreenEvent.ShowAddressSelector) },
            )

        is AddressState.Loading -> {
            AppTopBarLoading(
                type = AppTopBarType.ADDRESS_BAR,
            )
        }

        else -> {}
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabContent(
    requestsInProgressList: LazyPagingItems<Request>,
    requestsDoneList: LazyPagingItems<Request>,
    requestsActualFragmentState: RequestListFragmentState,
    requestsCompletedFragmentState: RequestListFragmentState,
    isFastTicketCreationUIEnable: Boolean,
    pagerState: PagerState,
    onEvent: (RequestsScreenEvent) -> Unit,
) {
    // Page 0 shows in-progress requests with isCompletedRequests set to false, and page 1 shows
    // done requests with it set to true. Any other page index renders an empty page.
    HorizontalPager(state = pagerState) { page ->
        when (page) {
            0 -> RequestsFragment(
                isCompletedRequests = false,
                requestListFragmentState = requestsActualFragmentState,
                requestsList = requestsInProgressList,
                isFastTicketCreationUIEnable = isFastTicketCreationUIEnable,
                onEvent = onEvent
            )

            1 -> RequestsFragment(
                isCompletedRequests = true,
                requestListFragmentState = requestsCompletedFragmentState,
                requestsList = requestsDoneList,
                isFastTicketCreationUIEnable = isFastTicketCreationUIEnable,
                onEvent = onEvent
            )
        }
    }
}
