/*
 * Drops null entries from a list of personal-account receipts and keeps the order of the rest.
 */
package ru.velrefen.data.repository.payments

import ru.velrefen.data.model.PersonalAccountReceipt

internal object PaymentsRepositoryImplLoadReceiptsClosure3 : (List<PersonalAccountReceipt?>) -> List<PersonalAccountReceipt> {

    override fun invoke(list: List<PersonalAccountReceipt?>): List<PersonalAccountReceipt> {
        // For example, [a, null, b] becomes [a, b].
        return list.filterNotNull()
    }
}
