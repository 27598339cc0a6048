/*
 * Captures the service and bill text fields and, when run as an Orbit intent block, passes each of
 * them unchanged to a reducer object built from them, so the screen state changes in a single
 * reduce call.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Service

internal class InvoicePayCardScreenViewModelLoadBillingInfoClosure2(
    private val serviceName: String,
    private val serviceList: List<Service>,
    private val fullServiceName: String,
    private val status: String?,
    private val billNumber: String,
    private val date: String,
    private val address: String,
    private val total: String,
) : suspend (SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) {
        // status is the only nullable field and is passed on as null when absent; the argument
        // order must match the reducer's constructor.
        syntax.reduce(
            InvoicePayCardScreenViewModelLoadBillingInfoClosure2x1(
                serviceName,
                serviceList,
                fullServiceName,
                status,
                billNumber,
                date,
                address,
                total,
            )
        )
    }
}
