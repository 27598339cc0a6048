/*
 * Opens the smart bill directly through navigateToSmartBillScreen, with item 11's utilities debt,
 * and checks its tabs against the stub's data. Every test first moves all stub charges to the
 * current YearMonth. The chip index picks the tab: 1 shows the accrual rules and 2 the payments.
 * The pay button ends on the pay screen with the debt as the sum.
 */
package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.await
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.mainActivity
import ru.velrefen.navController
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.modern.ui.navigation.payments.navigateToSmartBillScreen
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenViewModel
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenEvent
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenViewModel
import java.time.YearMonth
import stubserver.Payment

/** The smart bill (its entry is gated to one brand, so opened by its route) details this month's charges, lists the accrual rules, and pays the account's debt. */
@RunWith(RobolectricTestRunner::class)
class SmartBillTest : SignedIn() {
    @Test
    fun billShowsChargesAndRulesAndPays() = mainActivity { main ->
        stub.state.charges.forEach { it.period = YearMonth.now().toString() }
        // The -3450.75 balance passed here is what the pay screen later shows as a positive sum of
        // 3450.75.
        main.navController.navigateToSmartBillScreen(PaymentInfo(PaymentInfoServiceType.UTILITIES, balanceDouble = -3450.75), 11)
        val bill = main.screenModel(SmartBillScreenViewModel::class.java)
        val tabs = { bill.container.stateFlow.value.smartBillTabsContentState }
        main.await("the charges") { tabs().detailsItems.value.isNotEmpty() }
        // The charges' service names must appear in the stub's order.
        assertEquals(stub.state.charges.map { it.service }, tabs().detailsItems.value.map { it.nameService })
        main.see(main.getString(ru.velrefen.R.string.smart_bill))

        // Chip 1 loads the accrual rules, which must be the stub tariffs' names in order.
        bill.onEvent(SmartBillScreenEvent.OnChipsClick(1))
        main.await("the rules") { tabs().accrualRulesTabState.accrualRulesList.isNotEmpty() }
        assertEquals(stub.state.tariffs.map { it.name }, tabs().accrualRulesTabState.accrualRulesList)

        main.tap(main.getString(ru.velrefen.R.string.pay))
        val pay = main.screenModel(PayScreenViewModel::class.java)
        main.await("the debt to pay") { pay.container.stateFlow.value.paymentInfoFragmentState.sum == 3450.75 }
    }

    @Test
    fun paymentsShowPastTheirFirstPage() = mainActivity { main ->
        stub.state.charges.forEach { it.period = YearMonth.now().toString() }
        // Adds 20 payments for item 11, with ids 999 down to 980 and sums 101 to 120. Seeing both
        // ends below means the list shows more than its first page.
        stub.state.payments += (1..20).map { Payment(id = 1000L - it, itemId = 11, creationDate = "2024-06-01T12:00:00.000Z", paymentSum = 100.0 + it) }
        main.navController.navigateToSmartBillScreen(PaymentInfo(PaymentInfoServiceType.UTILITIES, balanceDouble = -3450.75), 11)
        val bill = main.screenModel(SmartBillScreenViewModel::class.java)
        main.await("the bill") { bill.container.stateFlow.value.smartBillTabsContentState.detailsItems.value.isNotEmpty() }
        // Chip 2 switches to the payments list.
        bill.onEvent(SmartBillScreenEvent.OnChipsClick(2))
        main.see("101,00", "120,00")
    }
}
