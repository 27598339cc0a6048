/*
 * Reducer that returns a copy of the current screen state with pageState switched to
 * NeedUserVerification and every other field left as it was.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object MeterListScreenViewModelLoadDataOrShowUserNotVerifiedClosure1x2 :
    (SimpleContext<MeterListScreenState>) -> MeterListScreenState {
    override fun invoke(context: SimpleContext<MeterListScreenState>): MeterListScreenState {
        return context.state.copy(pageState = MeterListScreenPageState.NeedUserVerification)
    }
}
