package ru.velrefen.modern.features.splitpayments.domain.usecase

import java.math.BigDecimal

import javax.inject.Inject

import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.insurance_info_fragment.VoluntaryInsuranceInfoFragmentState

/**
 * Calculates and returns commission value
 */
class GetCommissionValueUseCase @Inject constructor() {
    operator fun invoke(
        sum: Double,
        commission: Long,
        minCommissionEdge: Long,
        voluntaryInsuranceFragmentState: VoluntaryInsuranceInfoFragmentState,
        isAnyInsuranceChecked: Boolean,
        paymentType: PaymentInfoServiceType?
    ): BigDecimal {
        // Going through toString keeps the short decimal form, such as 0.1, instead of the binary
        // expansion of the double.
        val payInFullTotal = BigDecimal(sum.toString())
        val commissionDecimal = BigDecimal(commission).movePointLeft(2)

        val hundredDecimal = BigDecimal.valueOf(100)

        // The divide is exact and widens the scale when needed. For example, 200 gives 2.00,
        // then 0.02. With a total of 1000 that is 20.
        val commissionPercent = commissionDecimal.divide(hundredDecimal)

        var minCommission = BigDecimal(minCommissionEdge).movePointLeft(2)

        val total = payInFullTotal
            .add(
                if (voluntaryInsuranceFragmentState.isChecked)
                    BigDecimal(voluntaryInsuranceFragmentState.insuranceSum.toString())
                else
                    BigDecimal("0.0")
            )

        val commissionValue = total
            .multiply(commissionPercent)

        // With any insurance checked, or a SPLIT_TOTAL payment, the result is zero. Otherwise it
        // is the larger of the computed value and the minimum. For example, a minimum of 5000
        // gives 50.00, and a computed 20 becomes 50.00.
        minCommission = if (
            !isAnyInsuranceChecked &&
            paymentType != PaymentInfoServiceType.SPLIT_TOTAL
        ) {
            if (minCommission <= commissionValue)
                commissionValue
            else
            // if not insurance and not split total return min commission
                minCommission
        } else {
            // if insurance or split total return 0
            BigDecimal("0.0")
        }

        return minCommission
    }
}
