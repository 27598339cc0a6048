/*
 * Renders one row of a paged request list by reading the item at the given index from the paging
 * items and, if one is present, building a RequestCard from it. The card's date, status color and
 * status text come from mapper extensions on Request. The completed-list flag and the event
 * handler are fixed at construction and shared by every row.
 */
package ru.velrefen.modern.ui.screens.requests.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.data.mappers.getCreationDateString
import ru.velrefen.data.mappers.getStatusColor
import ru.velrefen.data.mappers.getStatusString
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.modern.ui.screens.requests.RequestsScreenEvent

internal class RequestListFragmentRequestsListClosure1x1x1(
    private val requestsInProgressList: LazyPagingItems<Request>,
    private val isCompletedRequests: Boolean,
    private val onEvent: (RequestsScreenEvent) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(requestItem: LazyItemScope, index: Int) {
        // LazyPagingItems returns null for an item that is not loaded yet, and nothing is drawn
        // for the row in that case.
        requestsInProgressList[index]?.let { request ->
            RequestCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                isCompletedRequest = isCompletedRequests,
                requestId = request.id ?: 0L,
                serviceName = request.serviceName,
                requestNumber = "№ ${request.id}",
                creationDate = request.getCreationDateString() ?: "",
                status = request.clientStatus,
                statusColor = request.getStatusColor(),
                statusString = request.getStatusString().asString(LocalContext.current),
                hasUnpaidReceipt = "PAYMENT_NOTIFY" in request.clientTicketNotifications,
                hasNewMessages = "MESSAGE_NOTIFY" in request.clientTicketNotifications,
                isKppRequest = request.isKppRequest,
                onEvent = onEvent,
            )
        }
    }
}
