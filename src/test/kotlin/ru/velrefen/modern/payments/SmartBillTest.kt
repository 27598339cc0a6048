package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenEvent
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenViewModel
import ru.velrefen.record
import java.time.YearMonth

/** Job 25: the smart bill details this month's charges, lists the accrual rules, and pays the account's debt. */
@RunWith(RobolectricTestRunner::class)
class SmartBillTest : SignedIn() {
    @Test
    fun billShowsChargesAndRulesAndPays() {
        stub.state.charges.forEach { it.period = YearMonth.now().toString() }
        val bill = vm(SmartBillScreenViewModel::class.java)
        val tabs = { bill.container.stateFlow.value.smartBillTabsContentState }
        bill.init(PaymentInfo(PaymentInfoServiceType.UTILITIES, balanceDouble = -3450.75), 11)
        awaitMain("the charges") { tabs().detailsItems.value.isNotEmpty() }
        assertEquals(stub.state.charges.map { it.service }, tabs().detailsItems.value.map { it.nameService })

        bill.onEvent(SmartBillScreenEvent.OnChipsClick(1))
        awaitMain("the rules") { tabs().accrualRulesTabState.accrualRulesList.isNotEmpty() }
        assertEquals(stub.state.tariffs.map { it.name }, tabs().accrualRulesTabState.accrualRulesList)

        val effects = bill.container.sideEffectFlow.record()
        bill.onEvent(SmartBillScreenEvent.OnPayClick)
        awaitMain("the pay screen") { effects.isNotEmpty() }
        val pay = effects.single() as SmartBillScreenSideEffect.OnPayClick
        assertEquals(11L, pay.configurationItemId)
        assertEquals(3450.75, pay.paymentInfo.absoluteBalanceDouble, 0.001)
    }
}
