/*
 * Reducer for the select-all insurances action. It sets every split-insurance check box to the
 * given value, works out the commission and total again from the updated boxes, and returns a new
 * state. The check box list lives in the view model's cache. The commission, total, sum
 * editability and pay button steps all read that cache, so it is written first. The pay button
 * label shows the new total, and the button is enabled only while the cached sum is above 0.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class PayScreenViewModelSelectAllSplitInsurancesClosure1x1(
    private val viewModel: PayScreenViewModel,
    val isChecked: Boolean
) : (SimpleContext<PayScreenState>) -> PayScreenState {
    override fun invoke(operatorContext: SimpleContext<PayScreenState>): PayScreenState {
        // This writes the shared cache, not a local, so the later steps in this method read the
        // new selection. The input comes from the current state's boxes, not from the old cache.
        viewModel.cachedCheckBoxStates = viewModel.getAllInsuranceCheckBoxCheckedUseCase.invoke(
            isChecked = isChecked,
            input = operatorContext.state.splitPaymentInsuranceFragmentState.checkBoxStates
        )

        // A missing client terminal turns the commission and the minimum commission edge into 0.
        // The sum here is parsed from the total fragment's comma text, while the total below
        // starts from cachedSum.
        val commission = viewModel.getCommissionValueUseCase.invoke(
            sum = with(StringsHelper) { operatorContext.state.totalFragmentState.sum.toCommaDouble() },
            commission = viewModel.cachedClientTerminal?.commission ?: 0L,
            minCommissionEdge = viewModel.cachedClientTerminal?.minCommissionEdge ?: 0L,
            voluntaryInsuranceFragmentState = operatorContext.state.voluntaryInsuranceInfoFragmentState,
            isAnyInsuranceChecked = viewModel.isAnyInsuranceCheckedUseCase.invoke(viewModel.cachedCheckBoxStates),
            paymentType = viewModel.cachedPaymentInfo?.serviceType
        )

        // The total starts from the sum the user set (or the debt).
        val totalSum = viewModel.getTotalSumUseCase.invoke(
            sum = viewModel.cachedSum,
            voluntaryInsuranceFragmentState = operatorContext.state.voluntaryInsuranceInfoFragmentState,
            checkBoxItemStates = viewModel.cachedCheckBoxStates,
            commission = commission
        )

        // areAllSelected copies isChecked as it stands and is not worked out from the boxes. A
        // null insurance terminal counts as 0.0, so both offer flags are false in that case.
        return operatorContext.state.copy(
            totalFragmentState = operatorContext.state.totalFragmentState.copy(
                canChangeSum = viewModel.canUserChangeSumUseCase.invoke(
                    serviceType = viewModel.cachedPaymentInfo?.serviceType,
                    checkBoxStates = viewModel.cachedCheckBoxStates
                )
            ),
            splitPaymentInsuranceFragmentState = operatorContext.state.splitPaymentInsuranceFragmentState.copy(
                areAllSelected = isChecked,
                checkBoxStates = viewModel.cachedCheckBoxStates
            ),
            paymentInfoFragmentState = operatorContext.state.paymentInfoFragmentState.copy(
                totalSum = totalSum,
                isInsuranceUnchecked = !viewModel.isAnyInsuranceCheckedUseCase.invoke(viewModel.cachedCheckBoxStates),
            ),
            buttonState = ButtonState.Loaded(
                text = UiText.StringResource(
                    id = R.string.payment_screen_pay_button_label,
                    args = listOf(StringsHelper.getComposeFormattedPrice(totalSum))
                ),
                enabled = viewModel.cachedSum > 0
            ),
            paymentOfferState = operatorContext.state.paymentOfferState.copy(
                hasHouseSum = (viewModel.cachedInsuranceTerminal?.houseInsurance ?: 0.0) > 0,
                hasLifeSum = (viewModel.cachedInsuranceTerminal?.lifeInsurance ?: 0.0) > 0
            )
        )
    }
}
