package ru.velrefen.modern.ui.screens.dashboard.components.payments

// Default content type: every item gets none.
object SummaryPaymentsFragmentSummaryPaymentsListInvokeInlinedItemsDefaultClosure3x1 : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all rows in one shared content type, so any row can reuse
     * another's composition.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
