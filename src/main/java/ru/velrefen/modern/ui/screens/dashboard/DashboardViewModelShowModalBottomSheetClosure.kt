/*
 * A suspending Orbit block that marks the advertising modal bottom sheet as shown.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DashboardViewModelShowModalBottomSheetClosure :
    suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce {
            // The nested copy changes only isShown, so every other field of the bottom sheet state
            // carries over.
            state.copy(
                advertisingModalBottomSheetState = state.advertisingModalBottomSheetState.copy(
                    isShown = true
                )
            )
        }
    }

}
