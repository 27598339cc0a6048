package ru.velrefen.modern.ui.screens.dashboard.components.payments

import ru.velrefen.domain.model.AccountPaymentStatus

// Maps an item index to the content type of the item at that position.
class SummaryPaymentsFragmentSummaryPaymentsListInvokeInlinedItemsDefaultClosure3x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<AccountPaymentStatus>
) : (Int) -> Any? {
    /**
     * Shares the same items list as the key lambda, so key and type always describe the same
     * position.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
