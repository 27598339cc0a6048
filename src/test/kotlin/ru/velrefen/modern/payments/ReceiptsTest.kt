package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.mainActivity
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.tapTab
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenEvent
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenViewModel
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState
import ru.velrefen.screen
import ru.velrefen.scrollDown
import ru.velrefen.navController
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.modern.ui.navigation.WebViewScreenRoute
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenViewModel
import org.junit.Assert.assertTrue

/** Receipts by year (of the payment's service only), each month's receipt in the PDF viewer, and the turnover statement by year. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsTest : SignedIn() {
    /** The receipts screen, from the bills tab's link, with its years shown. */
    private fun openReceipts(main: MainActivity): ReceiptsScreenViewModel {
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.see("Оплатить")
        main.scrollDown()
        main.tap(main.getString(R.string.summary_screen_receipts), lowest = true)
        main.see("2025", "2024")
        return main.screenModel(ReceiptsScreenViewModel::class.java)
    }

    @Test
    fun yearOpensItsReceiptsAndItsTurnoverStatement() = mainActivity { main ->
        val screen = openReceipts(main)
        val state = { screen.container.stateFlow.value }
        main.tap("2025")
        main.await("the receipts of 2025") { state().receiptsYearListFragmentState.receiptsYearList.first { it.year == 2025 }.state.isExpanded }
        assertEquals(listOf(41), state().receiptsYearListFragmentState.receiptsYearList.first { it.year == 2025 }.state.items.map { it.id })
        main.tap(" 2025")           // the month's receipt: "<month> 2025"
        main.seePdf("receipt-2025-1.pdf")
        main.tap("2024")            // the screen still answers after the viewer
        main.tap(" 2024")
        main.seePdf("receipt-2024-12.pdf")

        main.tapTab(main.getString(R.string.details_payment))
        main.await("the statement years") { state().detailsYearListFragmentState.detailsYearList.any { it.year == 2025 } }
        screen.onEvent(ReceiptsScreenEvent.OnDetailsYearClicked(2025))
        main.await("the statement of 2025") { state().detailsYearListFragmentState.detailsYearList.first { it.year == 2025 }.state.isExpanded }
        assertEquals(3450.75, state().detailsYearListFragmentState.detailsYearList.first { it.year == 2025 }.state.items.single().accrualsAmount, 0.001)
    }

    @Test
    fun detailsTabShowsItsOwnHeaderWhileItsStatementLoads() = mainActivity { main ->
        val screen = openReceipts(main)
        val account = "\u2116" + (screen.state.sumTitleSubtitleReceiptsFragmentState as SumTitleSubtitleFragmentState.Loaded).personalAccountNumber
        // the placeholders shimmer meanwhile: frames at the clock's pace, not one after another at once
        ShadowChoreographer.setPaused(true)
        try {
            synchronized(stub) { // the statement's answer is still on its way
                main.tapTab(main.getString(R.string.details_payment))
                main.await("the details page alone") { main.screen().none { it == "2025" } }
                assertTrue(main.screen().none { account in it })
            }
            main.await("the statement years") { screen.state.detailsYearListFragmentState.detailsYearList.any { it.year == 2025 } }
            main.see(account)
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** The PDF viewer shows the receipt [name] from its download (the file needs the session), then goes back to the receipts. */
    private fun MainActivity.seePdf(name: String) {
        await("the PDF viewer") { navController.currentBackStackEntry?.destination?.route == WebViewScreenRoute.ROUTE }
        val pdf = screenModel(WebViewScreenViewModel::class.java)
        await("the PDF") { pdf.state.url.isNotEmpty() }
        assertTrue(pdf.state.isPdf && pdf.state.isOnLocalStorage)
        assertEquals(name, pdf.state.title)
        onBackPressedDispatcher.onBackPressed()
        // back on the receipts, which load their years again (the newest one opened) before the next tap
        val years = { screenModel(ReceiptsScreenViewModel::class.java).state.receiptsYearListFragmentState.receiptsYearList }
        await("the years again") { years().none { it.state.isLoading } && years().filter { it.state.isExpanded } == years().take(1) }
    }
}
