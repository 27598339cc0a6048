/*
 * Runs the requisites payment against the signed-in stub. A receipt QR handed to the scanner
 * activity fills the payment form, and the edited sum and account go to the payment widget; the
 * stub then marks the order paid. Other tests build the QR payment view model with no code, or
 * open the receipt activity from a parsed payment. Activities launched for a result are caught
 * through Robolectric's shadows and built by hand, and the scanner's result is fed back to the
 * main activity as the system would deliver it. Sums in the QR and in qrData are in hundredths and
 * are shown divided by 100.
 */
package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenViewModel
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenEvent
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment.AcceptorDataFragmentState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.mainActivity
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.app.screens.newregistration.scan.ScanQrActivity
import ru.velrefen.app.screens.payment_widget.qr.PaymentQrWidgetActivity
import ru.velrefen.app.screens.qr.QrReceiptActivity
import ru.velrefen.domain.models.QrPayment
import android.widget.TextView
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import com.budiyev.android.codescanner.CodeScanner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.setOrderPaid
import ru.velrefen.tapIcon
import ru.velrefen.type
import ru.velrefen.scrollDown

/** A scanned receipt QR fills the requisites payment, which goes to the widget; without a QR the company's requisites fill in. */
@RunWith(RobolectricTestRunner::class)
class QrPaymentTest : SignedIn() {
    /**
     * Both the acceptor part and the payer part of the state must be Loaded before the screen is
     * used, whether or not a QR was given to init.
     */
    private fun screen(qr: String?) = vm(QrScanPaymentScreenViewModel::class.java).apply {
        init(qr)
        awaitMain("the requisites") { container.stateFlow.value.let { it.acceptorDataFragmentState is AcceptorDataFragmentState.Loaded && it.payerDataFragmentState is PayerDataFragmentState.Loaded } }
    }

    /**
     * The cast fails unless the acceptor part is Loaded, which screen waits for.
     */
    private fun QrScanPaymentScreenViewModel.acceptor() = container.stateFlow.value.acceptorDataFragmentState as AcceptorDataFragmentState.Loaded

    @Test
    fun scannedReceiptIsPaidThroughTheWidgetForItsSum() = mainActivity { main ->
        val qr = "ST00012|Name=Payee|PersonalAcc=40702810900000000009|BankName=Bank|BIC=044500009|CorrespAcc=30101810900000000009|" +
            "PayeeINN=7700000009|PersAcc=100200300|Sum=345075|Purpose=Utilities"
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.tapIcon("startIcon")
        main.tap("Сканировать QR-код")
        // the scanner (its stand-in has no camera) is handed the receipt's code, and its result goes back to the intro
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult takes each launch off the queue, so each poll keeps the
        // last launch it saw in started until the scanner's launch turns up.
        main.await("the scanner") { started = shadowOf(main).nextStartedActivityForResult ?: started; started?.intent?.component?.className == ScanQrActivity::class.java.name }
        val scan = started!!
        val scanner = Robolectric.buildActivity(ScanQrActivity::class.java, scan.intent).setup().get()
        (ScanQrActivity::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }.get(scanner) as CodeScanner).decode(qr)
        main.await("the scan") { shadowOf(scanner).resultIntent != null }
        // The scanner's result code and intent are delivered to the main activity as the answer to
        // the launch it made.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // The QR's Sum of 345075 hundredths is shown as 3450.75.
        main.see("3450.75")
        // The sum is replaced by one typed with a decimal comma, 1975,40, which the order later
        // carries as 1975.40.
        main.type("3450.75", "1975,40")
        main.scrollDown(600f)
        main.see("Payee", "7700000009")
        // The personal account read from the QR, 100200300, is replaced by 100200301 before
        // paying.
        main.type("100200300", "100200301")
        main.scrollDown(1000f)
        main.tap(main.getString(R.string.fast_pay))
        lateinit var widget: Intent
        main.await("the widget") {
            shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == PaymentQrWidgetActivity::class.java.name }?.also { widget = it } != null
        }
        // The widget activity is built from the caught intent, and the test then waits until the
        // stub holds the order.
        Robolectric.buildActivity(PaymentQrWidgetActivity::class.java, widget).setup()
        main.await("the order") { stub.state.orders.isNotEmpty() }
        val order = stub.state.orders.single()
        assertEquals(1975.40, order.sum, 0.001)
        // The order covers exactly one item, id 12.
        assertEquals(listOf(12L), order.itemIds)
        // Marking the order paid at the stub adds its sum of 1975.40 to item 12's utilities
        // balance.
        stub.setOrderPaid(order.id)
        assertEquals(1975.40, stub.state.items.first { it.id == 12L }.utilitiesBalance, 0.001)
    }

    @Test
    fun withoutAQrTheCompanysRequisitesFillIn() {
        // The expected bank code and tax number come from the stub's company payment info map,
        // under the keys bankBic and itn.
        val company = stub.state.config.companyPaymentInfo
        val acceptor = screen(null).acceptor()
        assertEquals(company["bankBic"], acceptor.bankIdCode)
        assertEquals(company["itn"], acceptor.payeeINN)
        assertTrue(acceptor.paymentRecepientName.isNotEmpty())
    }

    @Test
    fun aSumTypedFromItsCommaIsTaken() {
        val screen = screen(null)
        // A lone comma is typed first, then ",5"; the sum is kept as 50 hundredths, that is 0.50.
        screen.onEvent(QrScanPaymentScreenEvent.OnTotalValueChanged(","))
        screen.onEvent(QrScanPaymentScreenEvent.OnTotalValueChanged(",5"))
        assertEquals(50L, screen.qrData.sum)
    }

    @Test
    fun qrPaymentTappedInTheListOpensItsReceipt() {
        // a payment of the QR payments list as the backend answers it, put in the receipt's intent as the list puts it
        val payment = Gson().fromJson("""
            {"id": 7, "creationDate": "2025-03-05T10:00:00.000Z", "serviceType": "OPEN_REQUISITES", "paymentSum": 3450.75, "status": "PAID",
             "clientData": {"fullName": "Иванова Анна", "address": "Москва, ул. Лесная, 5", "personalAccount": "100200300",
                            "paymentPeriod": {"year": 2025, "month": 2}, "destination": "Utilities"},
             "companyData": {"recipient": "УК Демо", "itn": "7700000009", "checkingAccount": "40702810900000000009", "bankName": "Bank",
                             "correspondentAccount": "30101810900000000009", "bic": "044500009"}}
        """, QrPayment::class.java)
        // The parsed payment is put into the intent under EXTRA_PAYMENT, and the receipt activity
        // is built from that intent.
        val receipt = Robolectric.buildActivity(QrReceiptActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), QrReceiptActivity::class.java).putExtra(QrReceiptActivity.EXTRA_PAYMENT, payment)).setup().get()
        // The recipient view and the personal account view show companyData's recipient and
        // clientData's personalAccount from the JSON.
        assertEquals("УК Демо", receipt.requireViewById<TextView>(R.id.qr_receipt_recipient).text.toString())
        assertEquals("100200300", receipt.requireViewById<TextView>(R.id.qr_receipt_ls).text.toString())
    }
}
