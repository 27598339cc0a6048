/*
 * Pay-click action that keeps the callback and an end balance, and sends OnDetailsPayClicked with
 * that balance when it is invoked.
 */
package ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab.components

import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenEvent

internal class YearDetailsItemDetailsItemClosure1x1x2x1(
    private val onPayClick: (ReceiptsScreenEvent.OnDetailsPayClicked) -> Unit,
    private val balanceEnd: Double
) : () -> Unit {
    /**
     * The balance is fixed at construction, so later invocations send the same value.
     */
    override fun invoke() = onPayClick(ReceiptsScreenEvent.OnDetailsPayClicked(balanceEnd))
}
