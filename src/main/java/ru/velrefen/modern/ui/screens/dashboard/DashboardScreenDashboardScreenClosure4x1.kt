/*
 * Composable function object that renders Dashboard from what it captured. It passes the event
 * callback, dashboard state, paged adverts and list scroll state in that order.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.data.model.Advert

internal class DashboardScreenDashboardScreenClosure4x1(
    private val onEvent: (DashboardScreenEvent) -> Unit,
    private val state: DashboardState,
    private val advertsList: LazyPagingItems<Advert>,
    private val listState: LazyListState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Dashboard(
            onEvent,
            state,
            advertsList,
            listState,
        )
    }
}
