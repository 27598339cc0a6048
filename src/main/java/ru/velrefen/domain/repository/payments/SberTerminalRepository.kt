/*
 * Callback-based contract that turns a SberPaymentForm into a SberOrder and reports failures as
 * ErrorModelNew.
 */
package ru.velrefen.domain.repository.payments

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.model.lk.SberOrder
import ru.velrefen.domain.model.lk.SberPaymentForm

interface SberTerminalRepository {
    fun getWidget(data: SberPaymentForm, onSuccess: (SberOrder) -> Unit, onError: (ErrorModelNew) -> Unit)
}
