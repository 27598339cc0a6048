/*
 * Checks the payment settings of configuration item 11. Autopayment is switched on and off through
 * the main activity's screens, while the receipts settings are driven straight through their view
 * model. After each action the stub's item is read back, proving that a change reached the backend
 * or that a refused one did not.
 */
package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenEvent
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenViewModel
import ru.velrefen.record
import ru.velrefen.R
import ru.velrefen.mainActivity
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.tapIcon
import ru.velrefen.scrollDown

/** Autopayment on and off; receipts by mail, and by e-mail only to a valid address. */
@RunWith(RobolectricTestRunner::class)
class PaymentSettingsTest : SignedIn() {
    /**
     * A getter, so every read looks up item 11 in the stub again and sees its latest state.
     */
    private val item get() = stub.state.items.first { it.id == 11L }

    @Test
    fun autopaymentTurnsOnAndOff() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.scrollDown()
        main.tapIcon("ic_gear")
        main.see(main.getString(R.string.summary_settings_title), main.getString(R.string.summary_settings_utilities_title))
        main.tap(main.getString(R.string.summary_settings_autopayment_title))
        main.see(main.getString(R.string.auto_payment_off))
        // Continuing turns autopayment on; the stub then holds the status as
        // WAITING_FOR_RECALCULATION.
        main.tap(main.getString(R.string.button_continue))
        main.see(main.getString(R.string.auto_payment_on), main.getString(R.string.profile_delete_profile_success))
        assertEquals("WAITING_FOR_RECALCULATION", item.autoPayUtilities.status)

        main.tap(main.getString(R.string.ok))
        // Cancelling asks for confirmation first; only after that dialog's OK does the stub's
        // status become OFF.
        main.tap(main.getString(R.string.auto_payment_cancel))
        main.see(main.getString(R.string.summary_settings_autopayment_dialog_title))
        main.tap(main.getString(R.string.ok))
        main.see(main.getString(R.string.auto_payment_off), main.getString(R.string.auto_payment_disabled_success_dialog))
        assertEquals("OFF", item.autoPayUtilities.status)
    }

    /** The receipts settings with delivery by mail chosen. */
    private fun receipts() = vm(ReceiptReceiptsSettingsScreenViewModel::class.java).apply {
        // Loads the settings of item 11 and waits for loading to end. It then selects delivery by
        // mail and waits until the state shows it.
        init(11)
        awaitMain("the settings") { !container.stateFlow.value.receiptsSettingsFragmentState.isLoading }
        onEvent(ReceiptReceiptsSettingsScreenEvent.OnReceiveByMailClicked)
        awaitMain("by mail") { container.stateFlow.value.receiptsSettingsFragmentState.receiveReceiptByMail }
    }

    @Test
    fun receiptsByMailAreSaved() {
        val screen = receipts()
        // Recording starts before the save, so the BackPressed side effect is not missed.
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
        // An address without an @ is refused on save: the state shows an error, and the stub keeps
        // its earlier address.
        screen.onEvent(ReceiptReceiptsSettingsScreenEvent.OnInputNewEmailValue("resident-at-example"))
        screen.onEvent(ReceiptReceiptsSettingsScreenEvent.OnSaveButtonClicked)
        awaitMain("the error") { screen.container.stateFlow.value.receiptsSettingsFragmentState.isError }
        assertEquals("resident@example.org", item.receiptsEmail)
    }
}
