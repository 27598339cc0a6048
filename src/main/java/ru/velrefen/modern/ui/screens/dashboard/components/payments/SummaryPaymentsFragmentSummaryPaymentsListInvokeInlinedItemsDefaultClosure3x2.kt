package ru.velrefen.modern.ui.screens.dashboard.components.payments

import ru.velrefen.domain.model.AccountPaymentStatus

// Maps an item index to the key of the item at that position.
class SummaryPaymentsFragmentSummaryPaymentsListInvokeInlinedItemsDefaultClosure3x2(
    private val key: (Any?) -> Any,
    private val items: List<AccountPaymentStatus>
) : (Int) -> Any {
    /**
     * Index must be within items; an out-of-range index throws instead of producing a key.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
