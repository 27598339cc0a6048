/*
 * Reports whether any item has house or life insurance checked. An empty list gives false.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class IsAnyInsuranceCheckedUseCase @Inject constructor() {
    operator fun invoke(checkBoxStates: List<InsuranceCheckBoxItemState>) =
        checkBoxStates.any { it.isLifeChecked || it.isHouseChecked }
}
