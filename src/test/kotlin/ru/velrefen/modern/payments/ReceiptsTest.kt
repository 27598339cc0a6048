package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.mainActivity
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenEvent
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenViewModel
import ru.velrefen.scrollDown

/** Job 24: receipts by year (of the payment's service only) and the turnover statement by year. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsTest : SignedIn() {
    @Test
    fun yearOpensItsReceiptsAndItsTurnoverStatement() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.see("Оплатить")
        main.scrollDown()
        main.tap(main.getString(R.string.summary_screen_receipts), lowest = true)
        main.see("2025", "2024")
        val screen = main.screenModel(ReceiptsScreenViewModel::class.java)
        val state = { screen.container.stateFlow.value }
        main.tap("2025")
        main.await("the receipts of 2025") { state().receiptsYearListFragmentState.receiptsYearList.first { it.year == 2025 }.state.isExpanded }
        assertEquals(listOf(41), state().receiptsYearListFragmentState.receiptsYearList.first { it.year == 2025 }.state.items.map { it.id })

        screen.onEvent(ReceiptsScreenEvent.OnDetailsTabClicked)
        main.await("the statement years") { state().detailsYearListFragmentState.detailsYearList.any { it.year == 2025 } }
        screen.onEvent(ReceiptsScreenEvent.OnDetailsYearClicked(2025))
        main.await("the statement of 2025") { state().detailsYearListFragmentState.detailsYearList.first { it.year == 2025 }.state.isExpanded }
        assertEquals(3450.75, state().detailsYearListFragmentState.detailsYearList.first { it.year == 2025 }.state.items.single().accrualsAmount, 0.001)
    }
}
