/*
 * Orbit intent block that puts the meter label and the whole page into their loading states,
 * leaving the error dialog state as it was.
 */
package ru.velrefen.modern.ui.screens.meters.history

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState

internal class MeterHistoryScreenViewModelLoadMeterInfoClosure :
    suspend (SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) {
        syntax.reduce {
            // Both fields change in one copy inside one reduce, so observers never see a loading
            // label beside a page in another status, or the reverse.
            state.copy(
                meterLabelState = MeterLabelState.Loading,
                pageState = PageState.Loading
            )
        }
    }
}
