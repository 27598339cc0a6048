/*
 * Turns a service receipt button click into a side effect that opens the PDF viewer for that
 * receipt file. The stored event is read only when invoke runs. It posts exactly one side effect
 * and leaves screen state unchanged.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PaymentsScreenViewModelOnEventClosure(
    private val event: PaymentsScreenEvent,
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>,
    ) {
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToPdfViewerScreenSideEffect(
                fileUrl = (event as PaymentsScreenEvent.OnServiceReceiptReceiptButtonClick).fileUrl,
                fileName = (event).fileName
            )
        )
    }

}
