/*
 * Builds one checkbox state for a configuration item by pairing its id and short location name
 * with the terminal's house and life insurance sums.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class GetCheckBoxesUseCase @Inject constructor(
    private val getCheckBoxItemStateUseCase: GetCheckBoxItemStateUseCase
) {
    operator fun invoke(
        insuranceTerminal: ClientTerminal,
        configurationItem: ConfigurationItem
    ): InsuranceCheckBoxItemState {
        // A missing address gives an empty string, and a null id is stored as 0 by the delegate.
        return getCheckBoxItemStateUseCase(
            configurationItemId = configurationItem.id,
            address = configurationItem.address?.shortLocationName ?: "",
            houseSum = insuranceTerminal.houseInsurance,
            lifeSum = insuranceTerminal.lifeInsurance
        )
    }
}
