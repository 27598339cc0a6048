/*
 * Adds up the checked life and house amounts as BigDecimal values built from each Double's decimal
 * string.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import java.math.BigDecimal

import javax.inject.Inject

import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

/**
 * Calculates and returns sum of user insurances only for checked [checkBoxes]
 */
class GetInsuranceSumUseCase @Inject constructor() {
    operator fun invoke(checkBoxes: List<InsuranceCheckBoxItemState>): BigDecimal {
        return try {
            var insuranceTotal = BigDecimal("0.0")

            checkBoxes.forEach { state ->
                if (state.isLifeChecked)
                    // Going through toString keeps the printed value, so 0.1 stays 0.1 rather than
                    // becoming the binary expansion of the double.
                    insuranceTotal = insuranceTotal.add(BigDecimal(state.lifeSum.toString()))
                if (state.isHouseChecked)
                    insuranceTotal = insuranceTotal.add(BigDecimal(state.houseSum.toString()))
            }
            insuranceTotal
        } catch (e: Exception) {
            // A NaN or infinite sum makes BigDecimal(String) throw, and the whole total then falls
            // back to zero.
            BigDecimal("0.0")
        }
    }
}
