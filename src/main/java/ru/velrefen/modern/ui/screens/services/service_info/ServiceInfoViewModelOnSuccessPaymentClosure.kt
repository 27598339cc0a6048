/*
 * Reacts to a finished payment inside an Orbit intent: it posts a side effect that opens the
 * success-invoice screen with the invoice and configuration item ids, then clears the view model's
 * stored invoice.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ServiceInfoViewModelOnSuccessPaymentClosure(
    private val invoiceId: Long,
    private val configurationItemId: Long,
    private val viewModel: ServiceInfoViewModel,
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.postSideEffect(ServiceInfoSideEffect.OpenSuccessInvoiceScreen(invoiceId, configurationItemId))
        // The stored invoice is cleared only after the side effect has been posted.
        viewModel.createdInvoice = null
    }
}
