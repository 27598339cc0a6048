/*
 * Shows a debtor warning lazy-list item only while the state's isDebtorWarningShown flag is true,
 * fading and expanding it in, then fading and shrinking it out.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DashboardScreenDashboardClosure1x1(
    private val state: DashboardState,
    private val onEvent: (DashboardScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The inner closure is rebuilt on each recomposition and is invoked with the
     * AnimatedVisibility scope as its receiver.
     */
    @Composable
    override fun invoke(
        columnScope: LazyItemScope
    ) = AnimatedVisibility(
        visible = state.isDebtorWarningShown,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
        content = { DashboardScreenDashboardClosure1x1x1(onEvent)(this) }
    )
}
