/*
 * Sets the house or life flag of the checkbox state with the matching id to isChecked and returns
 * a new list in which all other states pass through unchanged.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class GetInsuranceCheckBoxCheckedUseCase @Inject constructor() {
    operator fun invoke(
        isChecked: Boolean,
        configurationItemId: Long,
        type: InsuranceCheckBoxType,
        input: List<InsuranceCheckBoxItemState>
    ): List<InsuranceCheckBoxItemState> {
        // Every state that shares the id is updated, not just the first one.
        return input.map { item ->
            if (item.configurationItemId == configurationItemId) {
                return@map when (type) {
                    // ALL leaves the state as it is; GetAllInsuranceCheckBoxCheckedUseCase sets
                    // both flags at once.
                    InsuranceCheckBoxType.ALL -> item
                    InsuranceCheckBoxType.HOUSE -> item.copy(isHouseChecked = isChecked)
                    InsuranceCheckBoxType.LIFE -> item.copy(isLifeChecked = isChecked)
                }
            } else return@map item
        }
    }
}
