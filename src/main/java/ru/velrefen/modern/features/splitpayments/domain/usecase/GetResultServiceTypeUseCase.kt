/*
 * Works out which payment service type to submit once the insurance choices are applied. Only
 * UTILITIES can change, and every other type is returned as it is. Checked house or life insurance
 * always leads to SPLIT_SINGLE, whatever the voluntary block says.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.insurance_info_fragment.VoluntaryInsuranceInfoFragmentState

class GetResultServiceTypeUseCase @Inject constructor(
    private val isAnyInsuranceCheckedUseCase: IsAnyInsuranceCheckedUseCase,
) {
    operator fun invoke(
        currentServiceType: PaymentInfoServiceType,
        insuranceCheckBoxesState: List<InsuranceCheckBoxItemState>,
        voluntaryInsuranceInfoFragmentState: VoluntaryInsuranceInfoFragmentState,
    ): PaymentInfoServiceType {
        return when (currentServiceType) {
            PaymentInfoServiceType.UTILITIES
                -> when {
                // Voluntary insurance counts only when its block is visible and checked. A hidden
                // block is ignored even if its checked flag is set.
                !voluntaryInsuranceInfoFragmentState.isGone &&
                        voluntaryInsuranceInfoFragmentState.isChecked ->
                        when {
                            isAnyInsuranceCheckedUseCase(insuranceCheckBoxesState) ->
                                PaymentInfoServiceType.SPLIT_SINGLE
                            else -> PaymentInfoServiceType.UTILITIES_WITH_INSURANCE
                        }
                // Reached when voluntary insurance is hidden or unchecked. Any checked checkbox
                // still gives SPLIT_SINGLE; otherwise UTILITIES stays.
                isAnyInsuranceCheckedUseCase(insuranceCheckBoxesState) ->
                    PaymentInfoServiceType.SPLIT_SINGLE
                else -> currentServiceType
            }
            else -> currentServiceType
        }
    }
}
