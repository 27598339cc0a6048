/*
 * Intent body that only marks the details year list as loading and leaves its contents and all
 * other state as they were; the SetDetailsYearListClosure2x1 reducer sets the flag back to false
 * when it fills the list.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReceiptsScreenViewModelSetDetailsYearListClosure :
    suspend (SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                detailsYearListFragmentState = state.detailsYearListFragmentState.copy(
                    isLoading = true
                )
            )
        }
    }
}
