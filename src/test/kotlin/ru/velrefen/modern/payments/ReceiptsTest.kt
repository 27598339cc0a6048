package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenEvent
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenViewModel

/** Job 24: receipts by year (of the payment's service only) and the turnover statement by year. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsTest : SignedIn() {
    @Test
    fun yearOpensItsReceiptsAndItsTurnoverStatement() {
        val screen = vm(ReceiptsScreenViewModel::class.java)
        val state = { screen.container.stateFlow.value }
        screen.init(PaymentInfo(PaymentInfoServiceType.UTILITIES), 11)
        awaitMain("the years") { state().receiptsYearListFragmentState.receiptsYearList.isNotEmpty() }
        assertTrue(state().receiptsYearListFragmentState.receiptsYearList.map { it.year }.containsAll(listOf(2024, 2025)))

        screen.onEvent(ReceiptsScreenEvent.OnReceiptsYearClicked(2025))
        awaitMain("the receipts of 2025") { state().receiptsYearListFragmentState.receiptsYearList.first { it.year == 2025 }.state.isExpanded }
        assertEquals(listOf(41), state().receiptsYearListFragmentState.receiptsYearList.first { it.year == 2025 }.state.items.map { it.id })

        screen.onEvent(ReceiptsScreenEvent.OnDetailsTabClicked)
        awaitMain("the statement years") { state().detailsYearListFragmentState.detailsYearList.any { it.year == 2025 } }
        screen.onEvent(ReceiptsScreenEvent.OnDetailsYearClicked(2025))
        awaitMain("the statement of 2025") { state().detailsYearListFragmentState.detailsYearList.first { it.year == 2025 }.state.isExpanded }
        val month = state().detailsYearListFragmentState.detailsYearList.first { it.year == 2025 }.state.items.single()
        assertEquals(3450.75, month.accrualsAmount, 0.001)
    }
}
