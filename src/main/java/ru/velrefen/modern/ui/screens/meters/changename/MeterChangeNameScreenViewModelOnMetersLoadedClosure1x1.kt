/*
 * Orbit intent body that stores the fetched meters in screen state and marks the page as loaded.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.domain.models_old.meters.MeterInfo

internal class MeterChangeNameScreenViewModelOnMetersLoadedClosure1x1(
    private val meterInfoList: List<MeterInfo>
) : suspend (SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) {
        syntax.reduce {
            // Only the meter field of each MeterInfo is kept. An empty input list still gives
            // Loaded with an empty meterList.
            state.copy(
                meterList = meterInfoList.map { it.meter },
                pageState = PageState.Loaded
            )
        }
    }
}
