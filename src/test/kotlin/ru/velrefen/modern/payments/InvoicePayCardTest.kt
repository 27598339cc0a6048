package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenEvent
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenViewModel
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components.InvoiceServiceDescriptionState
import ru.velrefen.record

/** Job 22: the invoice card shows the invoice and its services, and pay opens the pay screen for its sum. */
@RunWith(RobolectricTestRunner::class)
class InvoicePayCardTest : SignedIn() {
    private fun card(invoiceId: Long) = vm(InvoicePayCardScreenViewModel::class.java).apply {
        init(invoiceId, PaymentInfo(PaymentInfoServiceType.INVOICE), 11)
        awaitMain("the invoice") { container.stateFlow.value.let { it.invoiceServiceDescriptionState !is InvoiceServiceDescriptionState.Loading || it.errorDialogState != ErrorDialogState.Gone } }
    }

    @Test
    fun cardShowsTheInvoiceAndPayOpensThePayScreen() {
        val card = card(31)
        val shown = card.container.stateFlow.value.invoiceServiceDescriptionState as InvoiceServiceDescriptionState.Loaded
        assertEquals("С-31", shown.billNumber)
        assertEquals(stub.state.services.first { it.id == 101L }.name, shown.serviceList.single().name)
        val effects = card.container.sideEffectFlow.record()
        card.onEvent(InvoicePayCardScreenEvent.OnPayClick)
        awaitMain("the pay screen") { effects.isNotEmpty() }
        val pay = effects.single() as InvoicePayCardScreenSideEffect.NavigateToPayScreen
        assertEquals(31L, pay.invoice.id)
        assertEquals(1500.0, pay.paymentInfo.absoluteBalanceDouble, 0.001)
    }

    @Test
    fun anotherUsersOrMissingInvoiceShowsTheBackendError() {
        assertTrue(card(999).container.stateFlow.value.errorDialogState is ErrorDialogState.Visible)
    }
}
