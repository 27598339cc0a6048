/*
 * An intent block with no captured data that only emits the BackPressed side effect and leaves the
 * screen state untouched; whoever collects side effects decides what going back means.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class InvoicePayCardScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) {
        syntax.postSideEffect(InvoicePayCardScreenSideEffect.BackPressed)
    }
}
