/*
 * Turns the debt whose type matches the requested payment type into one checkbox state per item,
 * all carrying the same life and house sums. Only the first matching debt is used.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject
import kotlin.math.abs

import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class GetCheckBoxItemStatesUseCase @Inject constructor(
    private val getCheckBoxItemStateUseCase: GetCheckBoxItemStateUseCase
) {
    operator fun invoke(
        type: PaymentInfoServiceType,
        lifeInsurance: Double,
        houseInsurance: Double,
        clientDebts: List<AccountPaymentStatus>
    ): List<InsuranceCheckBoxItemState> {
        // Gives no states when neither sum is positive, for example when both are 0.
        if (lifeInsurance <= 0 && houseInsurance <= 0) return emptyList()
        // For SPLIT_TOTAL, abs lets negative balances pass, so only items with a zero or missing
        // balance are dropped; a missing debt or a null items list ends in an empty list.
        return clientDebts.find { it.getType() == type }?.let { debt ->
            debt.items?.filter { item ->
                if (type == PaymentInfoServiceType.SPLIT_TOTAL) {
                    (abs(item.personalAccount?.utilitiesBalance ?: 0.0)) > 0
                } else true
            }?.map { item ->
                getCheckBoxItemStateUseCase(
                    configurationItemId = item.id,
                    address = item.address?.shortLocationName ?: "",
                    houseSum = houseInsurance,
                    lifeSum = lifeInsurance
                )
            }
        } ?: emptyList()
    }
}
