/*
 * Renders the payments summary as a full-width lazy-list item with 16 dp side padding. It feeds
 * the summary the payments part of the dashboard state and turns its three callbacks into
 * dashboard events.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsFragment

internal class DashboardScreenDashboardClosure1x2(
    private val state: DashboardState,
    private val onEvent: (DashboardScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        columnScope: LazyItemScope
    ) {
        // When the fragment reports that its layout is finished, this sends SetEmptyFragment
        // tagged PAYMENTS_FRAGMENT. The value given to onPay is passed on unchanged inside
        // OnPayClick.
        SummaryPaymentsFragment(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = state.summaryPaymentsState,
            onShowAllPayments = { onEvent.invoke(DashboardScreenEvent.OpenAllPaymentsScreen) },
            onPay = { onEvent.invoke(DashboardScreenEvent.OnPayClick(it)) },
            onFragmentLayoutFinished = {
                onEvent.invoke(DashboardScreenEvent.SetEmptyFragment(EmptyDashboardScreenFragment.PAYMENTS_FRAGMENT))
            }
        )
    }
}
