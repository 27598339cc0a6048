/*
 * Drives the payments home and pay screen view models against the stub backend, checking
 * per-address debts, the pay sum, the commission and insurance arithmetic, and the hand-off to the
 * payment widgets. Some tests build view models directly with vm and wait with awaitMain until the
 * state settles. Others run inside mainActivity and tap through the screens. payScreen chains the
 * two models: it records the home's side effects, fires a pay click, and passes the fields of the
 * resulting NavigateToPayScreen into PayScreenViewModel.init, so the pay screen gets what the home
 * hands it. Paying ends with setOrderPaid on the stub, after which the stub's item balances are
 * compared.
 */
package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import androidx.activity.result.ActivityResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.velrefen.app.screens.payment_widget.bulk_utilities.PaymentBulkUtilitiesWidgetActivity
import stubserver.setOrderPaid
import ru.velrefen.R
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity
import ru.velrefen.awaitMain
import ru.velrefen.nextStart
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenViewModel
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.DebtsFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenEvent
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenViewModel
import ru.velrefen.record
import ru.velrefen.mainActivity
import ru.velrefen.tap
import ru.velrefen.see
import ru.velrefen.screenModel
import ru.velrefen.app.screens.payment_widget.single_utilities.PaymentSingleUtilitiesWidgetActivity
import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType

/** The payments home's debts per address, and the pay screen it opens (sum, commission, insurance, widget). */
@RunWith(RobolectricTestRunner::class)
class PaymentsScreensTest : SignedIn() {

    /**
     * needRefresh = true makes the home load its debts. The wait lasts until the debts state
     * leaves Loading, so callers can cast it to Loaded or Empty.
     */
    private fun home(): PaymentsScreenViewModel = vm(PaymentsScreenViewModel::class.java).apply {
        init(needRefresh = true, isStartedFromServiceTab = false, source = null)
        awaitMain("debts") { container.stateFlow.value.debtsFragmentState !is DebtsFragmentState.Loading }
    }

    @Test
    fun homeAsksAnUnverifiedResidentToVerifyInsteadOfShowingDebts() {
        // The stub user is changed before home() runs. The debts state must then be Empty with the
        // profile icon; the cast fails the test on any other state.
        stub.state.users.first().verified = false
        assertEquals(R.drawable.ic_profile, (home().container.stateFlow.value.debtsFragmentState as DebtsFragmentState.Empty).iconResId)
    }

    /** The pay screen as the home's pay button opens it for the account's utilities debt. */
    private fun payScreen(): PayScreenViewModel {
        val home = home()
        // Recording starts before the click, so the navigation side effect that onEvent emits is
        // captured.
        val effects = home.container.sideEffectFlow.record()
        // The negative balance -3450.75 is item 11's utilities debt, the same value
        // homeShowsTheDebtsOfEachAddress reads from the stub.
        home.onEvent(PaymentsScreenEvent.OnPayClick(PaymentInfoServiceType.UTILITIES, 11, -3450.75))
        awaitMain("navigation") { effects.isNotEmpty() }
        // single() requires the click to emit exactly one side effect, and the cast requires it to
        // be the navigation to the pay screen.
        val open = effects.single() as PaymentsScreenSideEffect.NavigateToPayScreen
        return vm(PayScreenViewModel::class.java).apply {
            init(null, open.paymentInfo, open.terminalCommission, open.configurationItemId, open.invoice, false)
            // A Loaded button state is taken as the sign that the pay screen finished its own
            // loading.
            awaitMain("pay screen") { container.stateFlow.value.buttonState is ButtonState.Loaded }
        }
    }

    @Test
    fun homeShowsTheDebtsOfEachAddress() {
        // Flattens debtsMap into item id → service type → balance, so each address's debts can be
        // looked up by the item id and service.
        val debts = (home().container.stateFlow.value.debtsFragmentState as DebtsFragmentState.Loaded).debtsMap
            .flatMap { it.entries }.associate { (item, types) -> item.id to types.mapValues { it.value.paymentInfo.getBalanceDouble() } }
        assertEquals(-3450.75, debts[11]!![PaymentInfoServiceType.UTILITIES]!!, 0.001)
        assertEquals(-820.0, debts[11]!![PaymentInfoServiceType.REPAIR]!!, 0.001)
        // Item 12 only has to be present; its amounts are not checked.
        assertTrue(12L in debts)
    }

    @Test
    fun payScreenPaysTheDebtThroughTheSingleWidget(): Unit = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.tap(main.getString(R.string.pay))
        // The screen shows the debt as positive with a decimal comma, while the state below holds
        // 3450.75 as a number.
        main.see("3450,75")
        assertEquals(3450.75, main.screenModel(PayScreenViewModel::class.java).container.stateFlow.value.paymentInfoFragmentState.sum, 0.001)
        // The text tapped begins with the pay button's word followed by the first digit of the
        // amount.
        main.tap("Оплатить 3")
        // One utilities debt with no insurance goes to the single-utilities widget; the insurance
        // test below reaches the bulk widget instead.
        main.nextStart(PaymentSingleUtilitiesWidgetActivity::class.java)
    }

    @Test
    fun typedSumKeepsItsDotAndStaysWhenAnInsuranceIsTicked() {
        val pay = payScreen()
        val state = { pay.container.stateFlow.value }
        // The typed text keeps its dot: the parsed sum is 1500.25 and the total's text stays
        // "1500.25".
        pay.onEvent(PayScreenEvent.OnSumChanged("1500.25"))
        awaitMain("the sum") { state().paymentInfoFragmentState.sum == 1500.25 }
        assertEquals("1500.25", state().totalFragmentState.sum)
        // Ticking LIFE for item 11 leaves the sum at 1500.25 and raises totalSum by 90.
        pay.onEvent(PayScreenEvent.OnSplitInsuranceChecked(11, InsuranceCheckBoxType.LIFE, true))
        awaitMain("the insurance") { !state().paymentInfoFragmentState.isInsuranceUnchecked }
        assertEquals(1500.25, state().paymentInfoFragmentState.sum, 0.001)
        assertEquals(1500.25 + 90, state().paymentInfoFragmentState.totalSum, 0.001)

        // both insurances paid with it: they go to the insurer, only the payment comes off the debt
        pay.onEvent(PayScreenEvent.OnSplitInsuranceChecked(11, InsuranceCheckBoxType.HOUSE, true))
        // Adding HOUSE raises the total to 1500.25 + 240, so HOUSE adds 150 on top of LIFE's 90.
        awaitMain("both insurances") { state().paymentInfoFragmentState.totalSum == 1500.25 + 240 }
        val effects = pay.container.sideEffectFlow.record()
        pay.onEvent(PayScreenEvent.OnPayClicked)
        // With insurances ticked, the pay click opens the bulk widget rather than the single one.
        awaitMain("the widget") { effects.any { it is PayScreenSideEffect.OpenBulkUtilitiesPaymentWidget } }
        val paid = effects.filterIsInstance<PayScreenSideEffect.OpenBulkUtilitiesPaymentWidget>().single().paymentInfo
        // setup() runs the bulk widget with the payment info carried by the side effect, which
        // makes it create the order awaited next.
        Robolectric.buildActivity(PaymentBulkUtilitiesWidgetActivity::class.java, PaymentBulkUtilitiesWidgetActivity.getIntent(RuntimeEnvironment.getApplication(), paid)).setup()
        awaitMain("the order") { stub.state.orders.isNotEmpty() }
        stub.setOrderPaid(stub.state.orders.single().id)
        // The debt drops only by the sum: -3450.75 + 1500.25 = -1950.50. The 240 of insurance does
        // not reach the item's balance.
        assertEquals(-3450.75 + 1500.25, stub.state.items.single { it.id == 11L }.utilitiesBalance, 0.001)
    }

    @Test
    fun commissionIsOnePercentButNotLessThanTheMinimumAndZeroSumCannotBePaid() {
        val pay = payScreen()
        val info = { pay.container.stateFlow.value.paymentInfoFragmentState }
        // 1% of 3000 is 30. 1% of 500 would be 5, so the minimum of 10 applies. In both cases the
        // total is the sum plus the commission, and the button stays enabled.
        for ((sum, commission) in listOf("3000" to 30.0, "500" to 10.0)) {
            pay.onEvent(PayScreenEvent.OnSumChanged(sum))
            awaitMain("the sum $sum") { info().sum == sum.toDouble() }
            assertEquals(commission, info().commission, 0.001)
            assertEquals(sum.toDouble() + commission, info().totalSum, 0.001)
            assertTrue((pay.container.stateFlow.value.buttonState as ButtonState.Loaded).enabled)
        }
        // Clearing the text gives a zero sum, which shows the total's error hint and disables the
        // pay button.
        pay.onEvent(PayScreenEvent.OnSumChanged(""))
        awaitMain("the zero sum") { pay.container.stateFlow.value.totalFragmentState.isTotalErrorHintShown }
        assertFalse((pay.container.stateFlow.value.buttonState as ButtonState.Loaded).enabled)
    }

    @Test
    fun aCommissionOfOneAndAHalfPercentIsNotRoundedToTwo() {
        // The terminal's value of 150 gives 1.5%: 3000 × 1.5% = 45 and a total of 3045, not the 60
        // that rounding to 2% would give.
        stub.state.config.terminals.first()["paymoCommissionPercentage"] = 150
        val pay = payScreen()
        val info = { pay.container.stateFlow.value.paymentInfoFragmentState }
        pay.onEvent(PayScreenEvent.OnSumChanged("3000"))
        awaitMain("the sum") { info().sum == 3000.0 }
        assertEquals(45.0, info().commission, 0.001)
        assertEquals(3045.0, info().totalSum, 0.001)
    }

    @Test
    fun onlyASucceededWidgetResultShowsTheSuccessDialog() {
        val pay = payScreen()
        val effects = pay.container.sideEffectFlow.record()
        // A canceled result is sent first. The effects list must end up as exactly one
        // PaymentHasSuccessResult, which shows that the canceled result emitted nothing.
        pay.onEvent(PayScreenEvent.OnPaymentResult(ActivityResult(PaymentBaseWidgetActivity.RESULT_PAYMENT_CANCELED, null)))
        pay.onEvent(PayScreenEvent.OnPaymentResult(ActivityResult(PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED, null)))
        awaitMain("the success dialog") { pay.container.stateFlow.value.paymentSuccessDialog is DialogState.Visible }
        assertEquals(listOf(PayScreenSideEffect.PaymentHasSuccessResult), effects)
    }

    @Test
    fun repairPayScreenShowsTheOfferItIsPaidUnder(): Unit = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        // The repair debt of 820 has to be on screen before the pay event is sent.
        main.see("820")
        // The repair pay click goes straight to the home's model rather than through a tap.
        main.screenModel(PaymentsScreenViewModel::class.java).onEvent(PaymentsScreenEvent.OnPayClick(PaymentInfoServiceType.REPAIR, 11, -820.0))
        main.see("Оплатить 8")
        // The repair pay screen shows the offer text that the payment is made under.
        main.see(main.getString(R.string.i_agree_with_second_part))
    }
}
