/*
 * Shows the insurance checkboxes only when the payment type is one of the four listed and the
 * signed sum is below zero.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import java.math.BigDecimal
import javax.inject.Inject

import ru.velrefen.domain.model.PaymentInfoServiceType

class IsInsurancesCheckBoxesShownUseCase @Inject constructor() {
    operator fun invoke(paymentType: PaymentInfoServiceType, signedSumValue: Double): Boolean {
        return (paymentType == PaymentInfoServiceType.UTILITIES ||
                paymentType == PaymentInfoServiceType.UTILITIES_WITH_INSURANCE ||
                paymentType == PaymentInfoServiceType.BULK_UTILITIES_PAYMENT ||
                paymentType == PaymentInfoServiceType.SPLIT_TOTAL) &&
                BigDecimal(signedSumValue.toString()) < BigDecimal("0.0")
    }
}
