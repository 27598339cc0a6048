/*
 * Orbit intent body that closes the error dialog by running HideErrorDialogReducer against the
 * current receipts screen state.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReceiptsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) {
        syntax.reduce(HideErrorDialogReducer)
    }
}
