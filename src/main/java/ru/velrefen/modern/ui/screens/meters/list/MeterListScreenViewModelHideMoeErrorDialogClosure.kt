/*
 * Closes the Moe info dialog by reducing the screen state to a copy with that dialog set to Gone,
 * leaving every other field untouched.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.moe.MoeInfoDialogState

internal class MeterListScreenViewModelHideMoeErrorDialogClosure :
    suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // Nothing is captured, so repeated calls give the same result.
        syntax.reduce {
            val state = state
                .copy(moeInfoDialogState = MoeInfoDialogState.Gone)

            state
        }
    }
}
