/*
 * Builds one insurance checkbox state from an item id, an address and the two insurance sums;
 * GetCheckBoxItemStatesUseCase and GetCheckBoxesUseCase both create their states through it.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

/**
 * Returns [InsuranceCheckBoxItemState] with default values
 */
class GetCheckBoxItemStateUseCase @Inject constructor() {
    operator fun invoke(
        configurationItemId: Long?,
        address: String,
        houseSum: Double,
        lifeSum: Double
    ): InsuranceCheckBoxItemState {
        // A null id becomes 0L; fields not passed here, such as the checked flags, keep their
        // defaults.
        return InsuranceCheckBoxItemState(
            configurationItemId = configurationItemId ?: 0L,
            address = address,
            houseSum = houseSum,
            lifeSum = lifeSum
        )
    }
}
