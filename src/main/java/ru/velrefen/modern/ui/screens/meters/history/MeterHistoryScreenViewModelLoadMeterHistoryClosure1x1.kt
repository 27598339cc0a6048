/*
 * Orbit intent block that uses reduce to set the screen's pageState to Loaded, leaving every other
 * state field as it was.
 */
package ru.velrefen.modern.ui.screens.meters.history

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.presentation.base.PageState

internal class MeterHistoryScreenViewModelLoadMeterHistoryClosure1x1 :
    suspend (SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) {
        syntax.reduce {
            // Through copy, meterLabelState and errorDialogState stay unchanged, so only the page
            // status moves.
            state.copy(pageState = PageState.Loaded)
        }
    }
}
