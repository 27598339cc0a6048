/*
 * Shows the commission only when no house or life checkbox is checked and the commission is above
 * zero. A zero commission is hidden.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import java.math.BigDecimal
import javax.inject.Inject

import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState

class IsCommissionShownUseCase @Inject constructor(
    private val isAnyInsuranceCheckedUseCase: IsAnyInsuranceCheckedUseCase,
) {
    operator fun invoke(
        commission: BigDecimal,
        checkBoxStates: List<InsuranceCheckBoxItemState>,
    ) = !isAnyInsuranceCheckedUseCase(checkBoxStates) && commission > BigDecimal("0")
}
