/*
 * Identity mapping for payment statistics: the given object is returned as it is, without copying
 * or changes.
 */
package ru.velrefen.data.repository.payments

import ru.velrefen.domain.models_old.PaymentStatistics

internal object PaymentsRepositoryImplLoadPaymentStatisticsClosure3 : (PaymentStatistics) -> PaymentStatistics {

    override fun invoke(value: PaymentStatistics): PaymentStatistics {
        return value
    }
}
