/*
 * Loads the client's debts and turns them into checkbox states, reporting through callbacks
 * instead of a return value. On success, the states are built with the terminal's life and house
 * insurance sums; on error, onError runs.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.usecase.payments.GetDebtsUseCase
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class GetCheckBoxesListUseCase @Inject constructor(
    private val getDebtsUseCase: GetDebtsUseCase,
    private val getCheckBoxItemStatesUseCase: GetCheckBoxItemStatesUseCase
) {
    suspend operator fun invoke(
        type: PaymentInfoServiceType,
        insuranceTerminal: ClientTerminal,
        onSuccess: (List<InsuranceCheckBoxItemState>) -> Unit,
        onError: () -> Unit
    ) {
        val result = getDebtsUseCase()
        // A null data payload counts as no debts, so onSuccess gets an empty list; results other
        // than Success and Error call neither callback.
        if (result is ResponseResult.Success) {
            val states = getCheckBoxItemStatesUseCase(
                type,
                insuranceTerminal.lifeInsurance,
                insuranceTerminal.houseInsurance,
                result.data ?: emptyList()
            )
            onSuccess.invoke(states)
        } else if (result is ResponseResult.Error) {
            onError.invoke()
        }
    }
}
