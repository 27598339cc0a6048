/*
 * Computes the total to pay from four parts: the base sum, the house and life premiums of checked
 * items, the voluntary premium when it is checked, and a commission that defaults to zero. The
 * arithmetic is done in BigDecimal and turned back into a Double only at the end.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import java.math.BigDecimal
import javax.inject.Inject

import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.insurance_info_fragment.VoluntaryInsuranceInfoFragmentState

class GetResultSumUseCase @Inject constructor() {
    operator fun invoke(
        sum: Double,
        voluntaryInsuranceFragmentState: VoluntaryInsuranceInfoFragmentState,
        checkBoxItemStates: List<InsuranceCheckBoxItemState>,
        commission: BigDecimal = BigDecimal("0.0"),
    ): Double {
        val sumFromItem = checkBoxItemStates.fold(BigDecimal.valueOf(0L)) { acc, item ->
            val houseSum = when {
                // Each Double goes through toString, so its short decimal form is kept. A zero or
                // negative premium counts as zero.
                item.isHouseChecked -> BigDecimal(item.houseSum.toString())
                    .takeIf { it > BigDecimal("0.0") } ?: BigDecimal("0.0")
                else -> BigDecimal("0.0")
            }
            val lifeSum = when {
                item.isLifeChecked -> BigDecimal(item.lifeSum.toString())
                    .takeIf { it > BigDecimal("0.0") } ?: BigDecimal("0.0")
                else -> BigDecimal("0.0")
            }
            acc + (houseSum + lifeSum)
        }
        val voluntarySum = when {
            voluntaryInsuranceFragmentState.isChecked
                -> BigDecimal(voluntaryInsuranceFragmentState.insuranceSum.toString())
                .takeIf { it > BigDecimal("0.0") } ?: BigDecimal("0.0")
            else -> BigDecimal("0.0")
        }
        // Example: sum 1000.0 and one item with house 150.0 checked and life 200.0 unchecked. With
        // voluntary 300.0 checked and no commission, the total is 1450.0.
        return (BigDecimal(sum.toString()) + sumFromItem + voluntarySum + commission).toDouble()
    }
}
