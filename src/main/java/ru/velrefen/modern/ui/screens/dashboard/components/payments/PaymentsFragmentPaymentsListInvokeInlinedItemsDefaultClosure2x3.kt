package ru.velrefen.modern.ui.screens.dashboard.components.payments

import ru.velrefen.modern.data.model.AccountPaymentStatus

// Maps a list index to the content type of the item at that index.
class PaymentsFragmentPaymentsListInvokeInlinedItemsDefaultClosure2x3(
    private val contentType: (payment: AccountPaymentStatus) -> Any?,
    private val items: List<AccountPaymentStatus>
) : (Int) -> Any? {

    /**
     * Throws IndexOutOfBoundsException if index is outside items; a null result is allowed.
     */
    override fun invoke(index: Int): Any? =
        items[index].run(contentType)
}
