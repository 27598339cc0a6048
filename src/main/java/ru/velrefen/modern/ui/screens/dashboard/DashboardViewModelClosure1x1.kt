/*
 * Feeds a Boolean flow into Orbit state: each collected value starts a view model intent whose
 * reducer copies it into the placeholder flag.
 */
package ru.velrefen.modern.ui.screens.dashboard

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Stores each emitted emptiness flag in the dashboard state.
 */
internal class DashboardViewModelClosure1x1(private val model: DashboardViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each emit hands the update to a new intent rather than reducing inline.
        model.intent {
            reduce {
                state.copy(
                    isEmptyDashboardScreenPlaceholderShown = value
                )
            }
        }
    }
}
