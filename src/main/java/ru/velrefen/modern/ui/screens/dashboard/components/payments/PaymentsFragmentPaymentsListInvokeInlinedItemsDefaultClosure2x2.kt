package ru.velrefen.modern.ui.screens.dashboard.components.payments

import ru.velrefen.modern.data.model.AccountPaymentStatus

// Maps a list index to the key of the item at that index.
class PaymentsFragmentPaymentsListInvokeInlinedItemsDefaultClosure2x2(
    private val key: (payment: AccountPaymentStatus) -> Any,
    private val items: List<AccountPaymentStatus>
) : (Int) -> Any {

    /**
     * Throws IndexOutOfBoundsException if index is outside items; keys must be unique within the
     * list.
     */
    override fun invoke(index: Int): Any =
        items[index].run(key)
}
