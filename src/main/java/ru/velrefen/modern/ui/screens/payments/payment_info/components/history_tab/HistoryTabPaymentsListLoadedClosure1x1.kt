/*
 * Renders one fixed lazy-list item of the history tab that shows the sum, title and subtitle
 * block. The class serves as the item's content lambda, capturing the block state and the screen
 * event callback when it is built.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenEvent
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitle
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState

internal class HistoryTabPaymentsListLoadedClosure1x1(
    private val sumTitleSubtitleFragmentState: SumTitleSubtitleFragmentState,
    private val onEvent: (PaymentInfoScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both captured values pass through unchanged on every composition, and the LazyItemScope
        // argument goes unused.
        SumTitleSubtitle(sumTitleSubtitleFragmentState, onEvent)
    }
}
