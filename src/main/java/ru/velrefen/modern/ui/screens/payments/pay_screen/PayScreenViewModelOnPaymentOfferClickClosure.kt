package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PayScreenViewModelOnPaymentOfferClickClosure(
    private val url: String
) : suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        // PDF offers open in the PDF screen, anything else as a plain link
        if (url.endsWith(".pdf")) {
            syntax.postSideEffect(PayScreenSideEffect.OpenPdfScreen(url))
        } else {
            syntax.postSideEffect(PayScreenSideEffect.OpenOfferUrl(url))
        }
    }
}
