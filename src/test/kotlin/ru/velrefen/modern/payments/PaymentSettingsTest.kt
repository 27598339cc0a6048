package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.AutoPaymentSettingsScreenEvent
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.AutoPaymentSettingsScreenViewModel
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenEvent
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenViewModel
import ru.velrefen.record

/** Job 27: autopayment on and off; receipts by mail, and by e-mail only to a valid address. */
@RunWith(RobolectricTestRunner::class)
class PaymentSettingsTest : SignedIn() {
    private val item get() = stub.state.items.first { it.id == 11L }

    @Test
    fun autopaymentTurnsOnAndOff() {
        val screen = vm(AutoPaymentSettingsScreenViewModel::class.java, "configurationItemId" to 11L, "paymentInfo" to PaymentInfo(PaymentInfoServiceType.UTILITIES))
        val status = { screen.container.stateFlow.value.autoPaymentStatusFragmentState }
        awaitMain("the status") { status() is AutoPaymentStatusFragmentState.Loaded }
        assertFalse((status() as AutoPaymentStatusFragmentState.Loaded).isActivated)

        screen.onEvent(AutoPaymentSettingsScreenEvent.OnContinueButtonClick)
        awaitMain("on") { (status() as? AutoPaymentStatusFragmentState.Loaded)?.isActivated == true }
        assertEquals("WAITING_FOR_RECALCULATION", item.autoPayUtilities.status)

        screen.onEvent(AutoPaymentSettingsScreenEvent.OnInfoDialogOkClicked)
        screen.onEvent(AutoPaymentSettingsScreenEvent.OnContinueButtonClick)
        awaitMain("the confirmation") { screen.container.stateFlow.value.autoPaymentDialogState is DialogState.Visible }
        screen.onEvent(AutoPaymentSettingsScreenEvent.OnAutoPaymentDialogOkButtonClicked)
        awaitMain("off") { (status() as? AutoPaymentStatusFragmentState.Loaded)?.isActivated == false && item.autoPayUtilities.status == "OFF" }
    }

    /** The receipts settings with delivery by mail chosen. */
    private fun receipts() = vm(ReceiptReceiptsSettingsScreenViewModel::class.java).apply {
        init(11)
        awaitMain("the settings") { !container.stateFlow.value.receiptsSettingsFragmentState.isLoading }
        onEvent(ReceiptReceiptsSettingsScreenEvent.OnReceiveByMailClicked)
        awaitMain("by mail") { container.stateFlow.value.receiptsSettingsFragmentState.receiveReceiptByMail }
    }

    @Test
    fun receiptsByMailAreSaved() {
        val screen = receipts()
        val effects = screen.container.sideEffectFlow.record()
        screen.onEvent(ReceiptReceiptsSettingsScreenEvent.OnSaveButtonClicked)
        awaitMain("saved") { effects.isNotEmpty() }
        assertEquals(ReceiptReceiptsSettingsScreenSideEffect.BackPressed, effects.single())
        assertTrue(item.receiveReceiptByMail)
    }

    @Test
    fun receiptsByEmailRefuseAnInvalidAddress() {
        val screen = receipts()
        screen.onEvent(ReceiptReceiptsSettingsScreenEvent.OnReceiveByEmailClicked)
        awaitMain("by e-mail") { !screen.container.stateFlow.value.receiptsSettingsFragmentState.receiveReceiptByMail }
        screen.onEvent(ReceiptReceiptsSettingsScreenEvent.OnInputNewEmailValue("resident-at-example"))
        screen.onEvent(ReceiptReceiptsSettingsScreenEvent.OnSaveButtonClicked)
        awaitMain("the error") { screen.container.stateFlow.value.receiptsSettingsFragmentState.isError }
        assertEquals("resident@example.org", item.receiptsEmail)
    }
}
