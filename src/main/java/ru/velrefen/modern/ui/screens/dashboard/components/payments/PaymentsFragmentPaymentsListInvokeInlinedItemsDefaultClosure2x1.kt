package ru.velrefen.modern.ui.screens.dashboard.components.payments

// Default content type for list items: none.
object PaymentsFragmentPaymentsListInvokeInlinedItemsDefaultClosure2x1 : (Any?) -> Nothing? {
    /**
     * Always returns null, so every item gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
