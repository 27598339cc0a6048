/*
 * Decides whether the user may edit the payment sum, using only the service type and the insurance
 * checkbox states; it has no dependencies.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class CanUserChangeSumUseCase @Inject constructor() {

    operator fun invoke(serviceType: PaymentInfoServiceType?, checkBoxStates: List<InsuranceCheckBoxItemState>): Boolean {
        // Only these four service types allow editing, and a null service type matches none of
        // them, so null yields false.
        val isServiceTypeAllowed = serviceType == PaymentInfoServiceType.REPAIR ||
                serviceType == PaymentInfoServiceType.UTILITIES ||
                serviceType == PaymentInfoServiceType.UTILITIES_WITH_INSURANCE ||
                serviceType == PaymentInfoServiceType.OPEN_REQUISITES
        // Any item with life or house insurance checked locks the sum, and an empty list has no
        // checked items; e.g. REPAIR with nothing checked gives true, but one house box checked
        // gives false.
        val hasEnabledInsuranceItems = checkBoxStates.any { it.isLifeChecked || it.isHouseChecked }

        return isServiceTypeAllowed && !hasEnabledInsuranceItems
    }
}
