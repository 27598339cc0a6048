/*
 * Renders the adverts section as one lazy-list item. It hands the paged adverts, the shared scroll
 * state and three event callbacks to AdvertsFragment, which is stretched to full width with 16 dp
 * of side padding.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.data.model.Advert
import ru.velrefen.modern.ui.screens.dashboard.components.adverts.AdvertsFragment

internal class DashboardScreenDashboardClosure1x5(
    private val advertsList: LazyPagingItems<Advert>,
    private val listState: LazyListState,
    private val onEvent: (DashboardScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        AdvertsFragment(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            advertsList,
            listState,
            remember(onEvent) { DashboardScreenDashboardClosure1x5x1x1(onEvent) },
            remember(onEvent) { DashboardScreenDashboardClosure1x5x2x1(onEvent) },
            remember(onEvent) { DashboardScreenDashboardClosure1x5x3x1(onEvent) },
        )
    }
}
