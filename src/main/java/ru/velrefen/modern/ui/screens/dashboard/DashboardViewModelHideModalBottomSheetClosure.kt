/*
 * Orbit intent block that hides the advertising bottom sheet by setting only its isShown flag to
 * false.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DashboardViewModelHideModalBottomSheetClosure :
    suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) =
        with(syntax) {
            reduce {
                // The sheet state is copied rather than replaced, so its other fields survive;
                // running this while the sheet is already hidden yields an equal state.
                state.copy(
                    advertisingModalBottomSheetState =
                    state.advertisingModalBottomSheetState.copy(
                        isShown = false
                    )

                )
            }
        }
}
