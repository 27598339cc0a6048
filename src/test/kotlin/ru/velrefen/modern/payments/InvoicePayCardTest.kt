/*
 * Checks the invoice pay card on two paths. The first goes through the main activity: from the
 * additional services tab to the card, then its pay screen, then the start intent of the invoice
 * widget. The second drives the card's view model directly with an invoice id the backend refuses.
 * Both run against the signed-in stub of the SignedIn base, and the first test adds a request and
 * a bill on another configuration item.
 */
package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.app.screens.payment_widget.invoice.PaymentInvoiceWidgetActivity
import ru.velrefen.awaitMain
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenViewModel
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components.InvoiceServiceDescriptionState
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.mainActivity
import ru.velrefen.nextStart
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.screenModel
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenViewModel
import ru.velrefen.scrollDown
import ru.velrefen.tapTab
import stubserver.Bill
import stubserver.Ticket

/** The invoice card shows the invoice and its services, and pay opens the pay screen for its sum, whose pay opens the widget. */
@RunWith(RobolectricTestRunner::class)
class InvoicePayCardTest : SignedIn() {
    /**
     * Creates the card's view model and starts it for the invoice with an INVOICE payment info and
     * item 11. It then waits until the service description has left Loading or an error dialog
     * shows, so callers can check which of the two ended the wait.
     */
    private fun card(invoiceId: Long) = vm(InvoicePayCardScreenViewModel::class.java).apply {
        init(invoiceId, PaymentInfo(PaymentInfoServiceType.INVOICE), 11)
        awaitMain("the invoice") { container.stateFlow.value.let { it.invoiceServiceDescriptionState !is InvoiceServiceDescriptionState.Loading || it.errorDialogState != ErrorDialogState.Gone } }
    }

    @Test
    fun cardShowsTheInvoiceAndPayOpensThePayScreen() = mainActivity { main ->
        // an invoice of the other address (a request at Садовая): it is paid on its own address
        stub.state.requests += Ticket(503, 1, 12, 101, "Сантехник", ctime = "2025-03-04T08:00:00.000Z", utime = "2025-03-04T08:00:00.000Z")
        // Bill 33 of 250 points at request 503 through ticketId and at service 101 through
        // serviceIds; the card is expected to show that service's name as the stub holds it.
        stub.state.bills += Bill(33, 1, 12, 250.0, billNumber = "С-33", creationDate = "2025-03-05T10:00:00.000Z", serviceIds = mutableListOf(101), ticketId = 503)
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.see(main.getString(R.string.bills_screen_tab_title_summary))   // the pager shows both tabs once the properties load
        main.tapTab(main.getString(R.string.bills_screen_tab_title_additional_services))
        main.tap("С-33")
        main.see("С-33", stub.state.services.first { it.id == 101L }.name)
        main.scrollDown()
        main.tap(main.getString(R.string.pay))
        val pay = main.screenModel(PayScreenViewModel::class.java)
        // Both conditions are needed. The sum can show before the pay screen has settled its
        // configuration item, and that item must be 12, the bill's, not the signed-in default.
        main.await("the invoice's sum at its address") { pay.container.stateFlow.value.paymentInfoFragmentState.sum == 250.0 && pay.cachedConfigurationItem?.id == 12L }
        main.tap(main.getString(R.string.pay) + " 250")   // the request's address read from the bill's basis
        // nextStart yields the intent of the widget activity started next. getLongExtra's default
        // of 0 would fail this check if the extra were missing.
        assertEquals(12L, main.nextStart(PaymentInvoiceWidgetActivity::class.java).getLongExtra(PaymentInvoiceWidgetActivity.EXTRA_CONFIGURATION_ITEM_ID, 0))
    }

    @Test
    fun anotherUsersOrMissingInvoiceShowsTheBackendError() {
        // Id 999 is not among the stub's bills, so the wait in card ends on the error dialog
        // rather than on a loaded description.
        assertTrue(card(999).container.stateFlow.value.errorDialogState is ErrorDialogState.Visible)
    }
}
