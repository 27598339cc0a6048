/*
 * Removes null entries from a list of receipts and keeps the remaining receipts in their order.
 */
package ru.velrefen.data.repository.payments

import ru.velrefen.data.model.PersonalAccountReceipt

internal object PaymentsRepositoryImplGetFirstReceiptClosure3 : (List<PersonalAccountReceipt?>) -> List<PersonalAccountReceipt> {

    override fun invoke(list: List<PersonalAccountReceipt?>): List<PersonalAccountReceipt> {
        // An empty input or an input of only nulls gives an empty list.
        return list.filterNotNull()
    }
}
