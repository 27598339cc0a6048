/*
 * Sets both the life and house flags of every checkbox state to one value and returns a new list
 * of copies.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class GetAllInsuranceCheckBoxCheckedUseCase @Inject constructor() {
    operator fun invoke(
        isChecked: Boolean,
        input: List<InsuranceCheckBoxItemState>
    ): List<InsuranceCheckBoxItemState> {
        // Other fields of each state keep their values, since copy only replaces the two flags; an
        // empty input gives an empty list.
        return input.map { item ->
            item.copy(
                isLifeChecked = isChecked,
                isHouseChecked = isChecked
            )
        }
    }
}
