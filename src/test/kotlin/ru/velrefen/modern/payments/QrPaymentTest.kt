package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenEvent
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenViewModel
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenEvent
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenViewModel
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment.AcceptorDataFragmentState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState
import ru.velrefen.record

/** Job 26: a scanned receipt QR fills the requisites payment, which goes to the widget; without a QR the company's requisites fill in. */
@RunWith(RobolectricTestRunner::class)
class QrPaymentTest : SignedIn() {
    private fun screen(qr: String?) = vm(QrScanPaymentScreenViewModel::class.java).apply {
        init(qr)
        awaitMain("the requisites") { container.stateFlow.value.let { it.acceptorDataFragmentState is AcceptorDataFragmentState.Loaded && it.payerDataFragmentState is PayerDataFragmentState.Loaded } }
    }

    private fun QrScanPaymentScreenViewModel.acceptor() = container.stateFlow.value.acceptorDataFragmentState as AcceptorDataFragmentState.Loaded

    @Test
    fun scannedReceiptIsPaidThroughTheWidgetForItsSum() {
        val qr = "ST00012|Name=Payee|PersonalAcc=40702810900000000009|BankName=Bank|BIC=044500009|CorrespAcc=30101810900000000009|" +
            "PayeeINN=7700000009|PersAcc=100200300|Sum=345075|Purpose=Utilities"
        // the scan intro hands the camera's text on to the requisites screen
        val intro = vm(QrScanScreenViewModel::class.java)
        val scanned = intro.container.sideEffectFlow.record()
        intro.onEvent(QrScanScreenEvent.OnQrCodeScanFinished(ActivityResult(Activity.RESULT_OK, Intent().putExtra("qr_code_raw_value", qr))))
        awaitMain("the scan result") { scanned.isNotEmpty() }
        val screen = screen((scanned.single() as QrScanScreenSideEffect.NavigateToQrScanPaymentScreen).data)
        assertEquals("044500009", screen.acceptor().bankIdCode)
        assertEquals("7700000009", screen.acceptor().payeeINN)
        val effects = screen.container.sideEffectFlow.record()
        screen.onEvent(QrScanPaymentScreenEvent.OnGoToPaymentClick)
        awaitMain("the widget") { effects.isNotEmpty() }
        val widget = effects.single() as QrScanPaymentScreenSideEffect.OpenPaymentWidget
        assertEquals(PaymentInfoServiceType.OPEN_REQUISITES, widget.paymentInfo.serviceType)
        assertEquals(345075L, widget.paymentInfo.getBalance())
        assertEquals("100200300", widget.qrData.persAcc)
    }

    @Test
    fun withoutAQrTheCompanysRequisitesFillIn() {
        val company = stub.state.config.companyPaymentInfo
        val acceptor = screen(null).acceptor()
        assertEquals(company["bankBic"], acceptor.bankIdCode)
        assertEquals(company["itn"], acceptor.payeeINN)
        assertTrue(acceptor.paymentRecepientName.isNotEmpty())
    }
}
