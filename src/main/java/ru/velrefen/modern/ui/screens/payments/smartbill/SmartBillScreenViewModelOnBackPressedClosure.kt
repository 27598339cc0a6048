/*
 * Handles the back press by posting a NavigateBack side effect for the screen to act on; no state
 * is reduced.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SmartBillScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) {
        syntax.postSideEffect(SmartBillScreenSideEffect.NavigateBack)
    }
}
