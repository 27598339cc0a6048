/*
 * Collects the ids of checkbox states whose house or life flag is set, as chosen by type, and
 * turns each Long id into an Int.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class GetConfigurationItemsIdWithInsuranceUseCase @Inject constructor() {
    operator fun invoke(
        type: InsuranceCheckBoxType,
        checkBoxStates: List<InsuranceCheckBoxItemState>
    ): List<Int> {
        // toInt keeps only the low 32 bits, so ids outside the Int range come out changed.
        return checkBoxStates
            .filter { state ->
                when (type) {
                    // This return leaves invoke itself, so ALL always gives an empty list; an
                    // empty input does too.
                    InsuranceCheckBoxType.ALL -> return emptyList()
                    InsuranceCheckBoxType.HOUSE -> state.isHouseChecked
                    InsuranceCheckBoxType.LIFE -> state.isLifeChecked
                }
            }
            .map { state -> state.configurationItemId.toInt() }
    }
}
