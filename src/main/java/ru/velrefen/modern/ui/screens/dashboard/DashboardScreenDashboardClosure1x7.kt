/*
 * Renders the popular services item by passing state.popularServicesState to
 * PopularServicesFragment. Its three callbacks become dashboard events: opening one service,
 * opening the full service list, and marking the popular services fragment as empty.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.dashboard.components.popular_services.PopularServicesFragment

internal class DashboardScreenDashboardClosure1x7(
    private val state: DashboardState,
    private val onEvent: (DashboardScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The service-click lambda is not remembered, so it is rebuilt on every recomposition of
        // this item. The other two callbacks are keyed on onEvent.
        PopularServicesFragment(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state.popularServicesState,
            // Reads the configuration id from the state at click time
            { id: Long ->
                onEvent(DashboardScreenEvent.OpenServiceScreen(id, state.showConfigurationItemId))
            },
            remember(onEvent) {
                { onEvent(DashboardScreenEvent.OpenAllServicesScreen) }
            },
            remember(onEvent) {
                {
                    // Sends POPULAR_SERVICES_FRAGMENT through SetEmptyFragment.
                    onEvent(
                        DashboardScreenEvent.SetEmptyFragment(
                            EmptyDashboardScreenFragment.POPULAR_SERVICES_FRAGMENT
                        )
                    )
                }
            },
        )
    }
}
