/*
 * Toggles one year in the history screen's set of collapsed years: invoking it copies the current
 * set, adds or removes the year, then reduces to a state copy.
 */
package ru.velrefen.modern.ui.screens.meters.history

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MeterHistoryScreenViewModelToggleYearExpansionClosure(
    private val year: Int,
) : suspend (SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) {
        // Flip the collapsed state of the given year
        val set = syntax.state.collapsedYears.value.toMutableSet()
        if (year in set) {
            set.remove(year)
        } else {
            set.add(year)
        }

        return syntax.reduce {
            // A new mutableStateOf wraps the set, so the new state does not share the old state
            // holder.
            state.copy(
                collapsedYears = mutableStateOf(set)
            )
        }
    }
}
