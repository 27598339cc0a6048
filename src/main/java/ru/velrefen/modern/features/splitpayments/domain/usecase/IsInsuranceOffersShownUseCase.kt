/*
 * Shows insurance offers only for UTILITIES, BULK_UTILITIES_PAYMENT, BULK_TOTAL_PAYMENT and
 * SPLIT_TOTAL. It returns false for every other type, UTILITIES_WITH_INSURANCE included.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.domain.model.PaymentInfoServiceType

class IsInsuranceOffersShownUseCase @Inject constructor() {
    operator fun invoke(serviceType: PaymentInfoServiceType): Boolean {
        return serviceType == PaymentInfoServiceType.UTILITIES ||
                serviceType == PaymentInfoServiceType.BULK_UTILITIES_PAYMENT ||
                serviceType == PaymentInfoServiceType.BULK_TOTAL_PAYMENT ||
                serviceType == PaymentInfoServiceType.SPLIT_TOTAL
    }
}
