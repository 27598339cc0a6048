/*
 * Supplies the footer item of a paged request list, driven by the append load state of the same
 * paging items.
 */
package ru.velrefen.modern.ui.screens.requests.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.domain.model.clients.Request

internal class RequestListFragmentRequestsListClosure1x1x2(
    private val requestsInProgressList: LazyPagingItems<Request>,
) : @Composable (LazyItemScope) -> Unit {

    // Shows a placeholder card while the next page is being appended.
    @Composable
    override fun invoke(loadingItem: LazyItemScope) {
        // Only the Loading state draws anything. Error and NotLoading leave the footer empty, so a
        // failed append shows no row, and the card disappears once the page arrives.
        when (requestsInProgressList.loadState.append) {
            is LoadState.Error -> {}
            is LoadState.Loading -> {
                RequestCardLoading(
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }

            is LoadState.NotLoading -> {}
        }
    }
}
