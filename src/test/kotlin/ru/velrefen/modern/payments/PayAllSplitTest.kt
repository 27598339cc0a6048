/*
 * Exercises the payments home and pay screen view models and the bulk payment widget against a
 * fresh backend stub, partly by direct view model events and partly through the main activity. The
 * helpers chain the way the navigation does. home loads the summaries; payScreen turns a summary's
 * bulk pay side effect into an initialised pay screen; pay turns its pay click into the widget's
 * payment info. The widget activity's page then yields the order id the stub is told to mark paid,
 * and reloading the home shows what the backend still reports as owed.
 */
package ru.velrefen.modern.payments

import android.webkit.WebView
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.velrefen.R
import ru.velrefen.app.screens.payment_widget.bulk_utilities.PaymentBulkUtilitiesWidgetActivity
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.graphViewModel
import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenViewModel
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.DebtsFragmentState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.ServicesTabState
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenEvent
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenViewModel
import ru.velrefen.record
import ru.velrefen.signInResident
import ru.velrefen.mainActivity
import ru.velrefen.navController
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenViewModel
import stubserver.Bill
import stubserver.setOrderPaid
import stubserver.setPaid
import ru.velrefen.tapTab
import ru.velrefen.allNodes
import ru.velrefen.await
import ru.velrefen.nextStart
import androidx.compose.ui.semantics.SemanticsActions
import ru.velrefen.texts
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity

/** The payments home's pay all (addresses tab) and split payment of the invoices (services tab, by taps to paid), and the services tab's invoices. */
@RunWith(RobolectricTestRunner::class)
class PayAllSplitTest {
    /**
     * A new stub with a signed-in resident for every test, shut down after it.
     */
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    /**
     * Starts the home with a refresh and waits until the summary has loaded and neither the
     * services summary nor the debts are still loading. Calling it again after a payment runs init
     * with a refresh once more and waits the same way.
     */
    private fun home() = graphViewModel(PaymentsScreenViewModel::class.java).apply {
        init(needRefresh = true, isStartedFromServiceTab = false, source = null)
        awaitMain("the home") { state.summaryFragmentState is SummaryPaymentsState.Loaded && state.servicesSummaryFragmentState !is SummaryPaymentsState.Loading && state.debtsFragmentState !is DebtsFragmentState.Loading }
    }

    private val PaymentsScreenViewModel.state get() = container.stateFlow.value
    /**
     * Fails with a cast error if the summary is not Loaded, and with a null error if it carries no
     * debts.
     */
    private fun SummaryPaymentsState.debts() = (this as SummaryPaymentsState.Loaded).debts!!

    /** The pay screen that a summary's pay button opens for [status], as the payments navigation starts it. */
    private fun PaymentsScreenViewModel.payScreen(status: AccountPaymentStatus): PayScreenViewModel {
        // Recording starts before the click, so the navigation side effect cannot be emitted
        // before anyone listens.
        val effects = container.sideEffectFlow.record()
        onEvent(PaymentsScreenEvent.OnBulkPayButtonClick(status))
        awaitMain("the pay screen") { effects.isNotEmpty() }
        // single() demands exactly one side effect, and the cast demands that it be the pay screen
        // navigation.
        val open = effects.single() as PaymentsScreenSideEffect.NavigateToPayScreen
        return graphViewModel(PayScreenViewModel::class.java).apply {
            // The pay screen gets the fields of that side effect as the navigation would pass
            // them. It is ready once its button state has loaded.
            init(null, open.paymentInfo, open.terminalCommission, open.configurationItemId, open.invoice, null)
            awaitMain("the sum") { container.stateFlow.value.buttonState is ButtonState.Loaded }
        }
    }

    /** What the pay button hands to the bulk payment widget. */
    private fun PayScreenViewModel.pay(): PaymentInfo {
        val effects = container.sideEffectFlow.record()
        onEvent(PayScreenEvent.OnPayClicked)
        awaitMain("the widget") { effects.any { it is PayScreenSideEffect.OpenBulkUtilitiesPaymentWidget } }
        // Other side effects may arrive as well, so only the widget ones are kept, and exactly one
        // is expected.
        return effects.filterIsInstance<PayScreenSideEffect.OpenBulkUtilitiesPaymentWidget>().single().paymentInfo
    }

    /** The services tab's invoices, as its lazy list pages them from the view model's pager. */
    private fun PaymentsScreenViewModel.invoices(): List<Invoice> {
        // A presenter that ignores its events still tracks the load states and keeps the loaded
        // items for snapshot().
        val list = object : PagingDataPresenter<Invoice>() { override suspend fun presentPagingDataEvent(event: PagingDataEvent<Invoice>) {} }
        // collectLatest hands each new PagingData from billsPager to the presenter and drops the
        // previous one.
        val job = CoroutineScope(Dispatchers.Main).launch { billsPager.collectLatest { list.collectFrom(it) } }
        // Loading is done once refresh is idle and append has reached the end of pagination, so
        // the snapshot holds every page, not only the first. A null load state keeps the wait
        // going.
        awaitMain("the invoices") { list.loadStateFlow.value?.let { it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached } == true }
        // The collecting job is cancelled once the list is complete, so it does not outlive the
        // helper.
        job.cancel()
        return list.snapshot().items
    }

    @Test
    fun payAllPaysEveryDebtOfTheAddressesAtOnce() {
        val home = home()
        val total = home.state.summaryFragmentState.debts().single { it.getType() == PaymentInfoServiceType.BULK_TOTAL_PAYMENT }
        // The bulk total adds up the address debts: 3450.75 + 820.0 = 4270.75, which the pay
        // screen then shows as its sum.
        assertEquals(3450.75 + 820.0, total.sum, 0.001)
        val pay = home.payScreen(total)
        assertEquals(4270.75, pay.container.stateFlow.value.paymentInfoFragmentState.sum, 0.001)
        val paid = pay.pay()
        // The pay button hands the widget a payment of the same bulk total type.
        assertEquals(PaymentInfoServiceType.BULK_TOTAL_PAYMENT, paid.serviceType)

        val widget = Robolectric.buildActivity(PaymentBulkUtilitiesWidgetActivity::class.java,
            PaymentBulkUtilitiesWidgetActivity.getIntent(RuntimeEnvironment.getApplication(), paid)).setup().get()
        val web = widget.findViewById<WebView>(R.id.advert_description)
        awaitMain("the widget page") { shadowOf(web).lastLoadDataWithBaseURL != null }
        // The widget page links to pay/ followed by the order id up to a closing quote; that
        // captured id is what the stub marks as paid.
        stub.setOrderPaid(Regex("pay/([^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1])
        // A freshly loaded home then reports no debt: every debt line sums to 0.
        assertEquals(0.0, home().state.summaryFragmentState.debts().sumOf { it.sum }, 0.001)
    }

    @Test
    fun splitPaysAllUnpaidInvoicesInOnePayment() {
        // Adds unpaid invoice 33 of 250 next to the stub's unpaid invoice 31, so the split covers
        // both: 1500 + 250 = 1750.
        stub.state.bills += Bill(33, 1, 12, 250.0, billNumber = "С-33", creationDate = "2025-03-05T10:00:00.000Z")
        mainActivity { main ->
            main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
            main.see(main.getString(R.string.bills_screen_tab_title_summary))
            main.tapTab(main.getString(R.string.bills_screen_tab_title_additional_services))
            main.see(main.getString(R.string.payment_type_split_bills))   // the split offer of the unpaid invoices
            val offer = main.allNodes().first { main.getString(R.string.payment_type_split_bills) in it.texts() }
            // Invokes the OnClick action of the first child of the offer that has one, which is
            // the offer's pay button. The click goes through semantics rather than a touch.
            offer.children.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()   // its pay button
            main.see(main.getString(R.string.payment_type_split_bills_basis))
            val pay = main.screenModel(PayScreenViewModel::class.java).container.stateFlow
            main.await("the sum") { pay.value.paymentInfoFragmentState.sum == 1750.0 }
            // The split's sum is fixed by the invoices it covers and cannot be edited.
            assertFalse(pay.value.totalFragmentState.canChangeSum)
            main.tap("Оплатить 1")

            val open = main.nextStart(PaymentBulkUtilitiesWidgetActivity::class.java)
            // The payment info travels in the widget's intent under this key. sorted() makes the
            // check independent of the invoices' order.
            val paid = open.getParcelableExtra<PaymentInfo>("PaymoWidgetActivity.EXTRA_PAYMENT_INFO")!!
            assertEquals(PaymentInfoServiceType.SPLIT_INVOICE, paid.serviceType)
            assertEquals(listOf(31, 33), paid.splitAdditionalInfo!!.billsId!!.sorted())
            val widget = Robolectric.buildActivity(PaymentBulkUtilitiesWidgetActivity::class.java, open).setup().get()
            val web = widget.findViewById<WebView>(R.id.advert_description)
            awaitMain("the widget page") { shadowOf(web).lastLoadDataWithBaseURL != null }
            // This page redirects through url=...; the last path segment of that URL is the order
            // id, unlike the pay/ link of the bulk total page.
            val page = Regex("url=([^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1]
            stub.setOrderPaid(page.substringAfterLast('/'))
            // Handing the success path to the WebViewClient ends the widget with
            // RESULT_PAYMENT_SUCCEEDED. That result is then delivered to the main activity, which
            // shows its success dialog.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, page + "/payment-success")   // the paid page's redirect
            assertEquals(PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED, shadowOf(widget).resultCode)
            shadowOf(main).receiveResult(open, shadowOf(widget).resultCode, shadowOf(widget).resultIntent)
            main.see(main.getString(R.string.payment_screen_dialog_main_text))
            // Both invoices are paid by the one order, and its sum is the full 1750.
            assertEquals(listOf("PAID", "PAID"), stub.state.bills.filter { it.id == 31L || it.id == 33L }.map { it.status })
            assertEquals(1750.0, stub.state.orders.single { it.id == page.substringAfterLast('/') }.sum, 0.001)

            // the OK leads back to the tab, where the split is offered no more; an order for the same bills is refused
            main.tap(main.getString(R.string.ok))
            val tab = main.screenModel(PaymentsScreenViewModel::class.java)
            main.await("no split offer") { tab.state.servicesSummaryFragmentState == SummaryPaymentsState.Gone }
            // Starting the widget again with the same intent is refused because invoice С-31 no
            // longer awaits payment, and no second order is created.
            Robolectric.buildActivity(PaymentBulkUtilitiesWidgetActivity::class.java, open).setup().get().see("Счёт С-31 не ожидает оплаты")
            assertEquals(1, stub.state.orders.size)
        }
    }

    @Test
    fun servicesTabListsTheInvoices() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.see(main.getString(R.string.bills_screen_tab_title_summary))   // the pager shows both tabs once the properties load
        main.tapTab(main.getString(R.string.bills_screen_tab_title_additional_services))
        // Opens invoice 31's card from the tab's list; its id reaches the route as the invoiceId
        // argument.
        main.tap("С-31")          // the first invoice's card in the tab's list
        main.screenModel(InvoicePayCardScreenViewModel::class.java)
        assertEquals(31L, main.navController.currentBackStackEntry!!.arguments!!.getLong("invoiceId"))
        main.see(stub.state.services.first { it.id == 101L }.name)
    }

    @Test
    fun servicesFiltersSplitOnlyUnpaidAndAnEmptyTabLeadsToTheServices() {
        val home = home()
        // Filter chip 1 lists only invoice 31, the unpaid one, and the split summary offers its
        // 1500 as a negative sum. Chip 2 lists only 32, and the split summary goes away.
        home.onEvent(PaymentsScreenEvent.OnServicesFilterChipClick(1))
        assertEquals(listOf(31L), home.invoices().map { it.id })
        assertEquals(-1500.0, home.state.servicesSummaryFragmentState.debts().single().sum, 0.001)
        home.onEvent(PaymentsScreenEvent.OnServicesFilterChipClick(2))
        assertEquals(listOf(32L), home.invoices().map { it.id })
        awaitMain("no split of paid invoices") { home.state.servicesSummaryFragmentState == SummaryPaymentsState.Gone }

        // Once 31 is paid, a reloaded home has no split to offer, and chip 1 lists nothing.
        stub.setPaid(31)
        val paidUp = home()
        assertEquals(SummaryPaymentsState.Gone, paidUp.state.servicesSummaryFragmentState)
        paidUp.onEvent(PaymentsScreenEvent.OnServicesFilterChipClick(1))
        assertEquals(emptyList<Long>(), paidUp.invoices().map { it.id })
        // The event for an empty list moves the tab to its Empty state. That state's button then
        // navigates to the services of item 11.
        paidUp.onEvent(PaymentsScreenEvent.OnServicesListEmpty)
        awaitMain("the empty tab") { paidUp.state.servicesTabState == ServicesTabState.Empty }
        val effects = paidUp.container.sideEffectFlow.record()
        paidUp.onEvent(PaymentsScreenEvent.OnToServicesButtonClick)
        awaitMain("the services") { effects.isNotEmpty() }
        assertEquals(11L, (effects.single() as PaymentsScreenSideEffect.NavigateToServicesScreenSideEffect).configurationItemId)
    }

    @Test
    fun insuranceSplitOfABulkPaymentAddsEachCheckedInsuranceInsteadOfTheCommission() {
        // Giving the user item 13 adds its debt to the bulk utilities payment, so the sum becomes
        // 4650.75 and both items get an insurance check box.
        stub.state.users.first().itemIds += 13L
        val home = home()
        val pay = home.payScreen(home.state.summaryFragmentState.debts().single { it.getType() == PaymentInfoServiceType.BULK_UTILITIES_PAYMENT })
        val state = { pay.container.stateFlow.value }
        assertEquals(listOf(11L, 13L), state().splitPaymentInsuranceFragmentState.checkBoxStates.map { it.configurationItemId })
        assertFalse(state().splitPaymentInsuranceFragmentState.isGone)
        // With no insurance chosen, the total is the sum plus a commission of 46.51.
        assertEquals(4650.75 + 46.51, state().paymentInfoFragmentState.totalSum, 0.01)

        // Checking item 13's life insurance adds its 90 and drops the commission to 0.
        pay.onEvent(PayScreenEvent.OnSplitInsuranceChecked(13, InsuranceCheckBoxType.LIFE, true))
        awaitMain("one insurance") { state().paymentInfoFragmentState.totalSum == 4650.75 + 90 }
        assertEquals(0.0, state().paymentInfoFragmentState.commission, 0.001)
        // Checking all adds both insurances of both items: 4650.75 + 2 × (90 + 150) = 5130.75.
        pay.onEvent(PayScreenEvent.OnSplitInsuranceChecked(-1, InsuranceCheckBoxType.ALL, true))
        awaitMain("all insurances") { state().paymentInfoFragmentState.totalSum == 4650.75 + 2 * (90 + 150) }
        pay.onEvent(PayScreenEvent.OnSplitInsuranceChecked(-1, InsuranceCheckBoxType.ALL, false))
        awaitMain("no insurance") { !state().splitPaymentInsuranceFragmentState.areAllSelected }
        // Unchecking all brings the commission back. The widget is handed only the debts' own
        // 4650.75, with no commission or insurance.
        assertEquals(4650.75 + 46.51, state().paymentInfoFragmentState.totalSum, 0.01)
        assertEquals(4650.75, pay.pay().absoluteBalanceDouble, 0.001)
    }
}
