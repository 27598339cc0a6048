/*
 * Orbit reducer that takes the simple context and returns a copy of the screen state with the pay
 * button, top bar and invoice service description filled from the billing values given to its
 * constructor. Every other field of the state keeps its current value.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.bars.TopBarState
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components.InvoiceServiceDescriptionState

internal class InvoicePayCardScreenViewModelLoadBillingInfoClosure2x1(
    private val serviceName: String,
    private val serviceList: List<Service>,
    private val fullServiceName: String,
    private val status: String?,
    private val billNumber: String,
    private val date: String,
    private val address: String,
    private val total: String,
) : (SimpleContext<InvoicePayCardScreenState>) -> InvoicePayCardScreenState {
    override fun invoke(
        ctx: SimpleContext<InvoicePayCardScreenState>
    ): InvoicePayCardScreenState {
        return ctx.state.copy(
            // status is the status's text (Invoice.getStatusStr), so it is compared with the text of PAYMENT_WAITING
            payButtonState = if (status == App.context.getString(R.string.title_payment_state_key_payment_waiting)) {
                ButtonState.Loaded(UiText.DynamicString(total))
            } else {
                ButtonState.Gone
            },
            topBarState = TopBarState.Loaded(serviceName),
            invoiceServiceDescriptionState = if (serviceList.isEmpty()) {
                InvoiceServiceDescriptionState.Gone
            } else {
                InvoiceServiceDescriptionState.Loaded(
                    fullServiceName = fullServiceName,
                    status = status,
                    billNumber = billNumber,
                    date = date,
                    address = address,
                    serviceList = serviceList,
                    total = total
                )
            },
        )
    }
}
