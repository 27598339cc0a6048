/*
 * Orbit intent body that leaves state untouched and only posts a BackPressed side effect to the
 * receipts screen's side-effect stream.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ReceiptsScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) {
        syntax.postSideEffect(ReceiptsScreenSideEffect.BackPressed)
    }
}
