/*
 * Shows a section listing requests from a paging source, picking between skeleton placeholders, an
 * empty-state message and a lazy list. RequestsFragment checks the screen-level state first, and
 * only a Loaded state hands control to RequestListFragmentLoaded. That function then reads the
 * paging refresh state, so a skeleton can show twice in a row: once for the screen state and once
 * for the first page. A finished refresh with no items shows the empty message; otherwise
 * RequestsList builds the rows from the paging items and the event callback. The completed flag
 * picks the empty-state text and is passed on to the row builder.
 */
package ru.velrefen.modern.ui.screens.requests.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
import kotlinx.coroutines.flow.flowOf
import ru.velrefen.R
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.requests.RequestsScreenEvent
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.utils.toDp

/**
 * isCompletedRequests defaults to false, so callers that leave it out get the current-requests
 * texts in the empty state.
 */
@Composable
fun RequestsFragment(
    isCompletedRequests: Boolean = false,
    requestListFragmentState: RequestListFragmentState,
    requestsList: LazyPagingItems<Request>,
    isFastTicketCreationUIEnable: Boolean,
    onEvent: (event: RequestsScreenEvent) -> Unit,
) {
    // The screen state decides before any paging state is read; any state other than Loaded or
    // Loading draws nothing.
    when (requestListFragmentState) {
        is RequestListFragmentState.Loaded -> RequestListFragmentLoaded(
            requestsInProgressList = requestsList,
            isCompletedRequests = isCompletedRequests,
            isFastTicketCreationUIEnable = isFastTicketCreationUIEnable,
            onEvent = onEvent
        )

        is RequestListFragmentState.Loading -> RequestListFragmentLoading()
        else -> {}
    }
}

@Composable
private fun RequestListFragmentLoaded(
    modifier: Modifier = Modifier,
    requestsInProgressList: LazyPagingItems<Request>,
    isCompletedRequests: Boolean,
    isFastTicketCreationUIEnable: Boolean,
    onEvent: (event: RequestsScreenEvent) -> Unit,
) {
    // Only the refresh load state chooses the branch, so the append and prepend states never bring
    // back the full skeleton or the empty message.
    when (requestsInProgressList.loadState.refresh) {
        is LoadState.Error -> {}
        is LoadState.Loading -> RequestListFragmentLoading()
        is LoadState.NotLoading -> {
            // itemSnapshotList holds only the items loaded so far. An empty list after a finished
            // refresh means the source returned nothing, as with the PagingData.empty used in the
            // preview.
            if (requestsInProgressList.itemSnapshotList.isEmpty()) {
                EmptyRequestsList(isCompletedRequests)
            } else {
                RequestsList(
                    modifier = modifier,
                    requestsInProgressList = requestsInProgressList,
                    isCompletedRequests = isCompletedRequests,
                    isFastTicketCreationUIEnable = isFastTicketCreationUIEnable,
                    onEvent = onEvent
                )
            }
        }

        else -> {}
    }
}

@Composable
private fun RequestsList(
    modifier: Modifier = Modifier,
    requestsInProgressList: LazyPagingItems<Request>,
    isCompletedRequests: Boolean,
    isFastTicketCreationUIEnable: Boolean,
    onEvent: (event: RequestsScreenEvent) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom content padding is 80dp when the fast ticket creation flag is set and 32dp
        // otherwise, so the list ends 48dp higher with the flag on.
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                top = 16.dp,
                bottom = (if (isFastTicketCreationUIEnable) 80 else 32).dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The spacer comes before any request row and has a minimum height of 50dp. spacedBy
            // adds 12dp after it, so the first row starts at least 16 + 50 + 12 = 78dp below the
            // top.
            if (requestsInProgressList.itemCount != 0) {
                item {
                    Spacer(modifier = Modifier.heightIn(min = 50.dp))
                }
            }
            // The row builder is created once per run of the list scope and then reused for every
            // index passed by items below.
            val requestItem = RequestListFragmentRequestsListClosure1x1x1(
                requestsInProgressList,
                isCompletedRequests,
                onEvent
            )
            // Rows are produced by index up to itemCount, and each call passes the item scope and
            // the index to the builder.
            items(
                requestsInProgressList.itemCount,
                itemContent = { requestItem(this, it) }
            )
            // This trailing item is added after the rows every time, whatever the number of items.
            val loadingItem = RequestListFragmentRequestsListClosure1x1x2(requestsInProgressList)
            item(content = { loadingItem(this) })
        }
    }
}

@Composable
fun EmptyRequestsList(isCompletedRequests: Boolean) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy((24).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_requests_empty),
                contentDescription = "Empty documents list",
                tint = VelrefenSdkConfigManager.ColorPalette.basicBgDisabled
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy((16).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Completed (archived) requests and current requests each get their own
                // empty-state title.
                val pageTitle = if (isCompletedRequests)
                    stringResource(R.string.archived_requests_empty_message)
                else
                    stringResource(R.string.actual_requests_empty_message)

                BaseText(
                    text = pageTitle,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = velrefenTypography.h2
                )
                // The extra secondary-coloured hint appears only for current requests.
                if (!isCompletedRequests) {
                    BaseText(
                        text = stringResource(R.string.requests_empty_extra_message),
                        modifier = Modifier.fillMaxWidth(),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        textAlign = TextAlign.Center,
                        style = velrefenTypography.body1
                    )
                }
            }
        }
    }
}

/**
 * Placeholder layout: one 80dp-wide bar as tall as an h1 text line, with 12dp of extra bottom
 * padding, then request card placeholders spaced 12dp apart.
 */
@Composable
private fun RequestListFragmentLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {

        TextLineLoading(
            modifier = Modifier
                .width(80.dp)
                .padding(bottom = 12.dp),
            height = velrefenTypography.h1.lineHeight.toDp()
        )


        // The range 0..2 is inclusive, so three card placeholders are drawn.
        for (i in 0..2) RequestCardLoading(Modifier)
    }
}


/**
 * The preview uses Loaded with empty paging data. Its refresh state is NotLoading with no items,
 * so the current-requests empty message and the extra hint are shown.
 */
@Preview
@Composable
private fun EmptyRequestsListPreview() {
    VelrefenTheme {
        RequestsFragment(
            requestListFragmentState = RequestListFragmentState.Loaded,
            requestsList = flowOf(PagingData.empty<Request>())
                .collectAsLazyPagingItems(),
            isFastTicketCreationUIEnable = true,
            onEvent = {}
        )
    }
}
