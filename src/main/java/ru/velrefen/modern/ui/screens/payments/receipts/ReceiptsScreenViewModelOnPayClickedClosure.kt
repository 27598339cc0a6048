/*
 * Posts a one-time side effect that navigates to the pay screen with the captured payment info.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class ReceiptsScreenViewModelOnPayClickedClosure(
    private val paymentInfo: PaymentInfo,
    private val viewModel: ReceiptsScreenViewModel
) : suspend (SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) {
        // The configuration id is read from the view model when the intent runs, and it is null
        // while none is cached.
        syntax.postSideEffect(
            ReceiptsScreenSideEffect.NavigateToPayScreen(
                paymentInfo,
                viewModel.cachedConfigurationItem?.id
            )
        )
    }
}
