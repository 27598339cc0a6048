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
    /**
     * Reducer run when the "select all" insurance box toggles. Order matters: checkbox states are
     * cached first, because commission, total, split sum and button label all read the cached
     * list.
     */
    override fun invoke(operatorContext: SimpleContext<PayScreenState>): PayScreenState {
        viewModel.cachedCheckBoxStates = viewModel.getAllInsuranceCheckBoxCheckedUseCase.invoke(
            isChecked = isChecked,
            checkBoxStates = operatorContext.state.splitPaymentInsuranceFragmentState.checkBoxStates
        )

        val commission = viewModel.getCommissionValueUseCase.invoke(
            sum = StringsHelper.toCommaDouble(operatorContext.state.totalFragmentState.sum),
            terminalCommission = viewModel.cachedClientTerminal?.commission ?: 0L,
            minTerminalCommission = viewModel.cachedClientTerminal?.minCommissionEdge ?: 0L,
            voluntaryInsuranceFragmentState = operatorContext.state.voluntaryInsuranceInfoFragmentState,
            isInsuranceChecked = viewModel.isAnyInsuranceCheckedUseCase.invoke(viewModel.cachedCheckBoxStates),
            feeType = viewModel.cachedPaymentInfo?.serviceType
        )

        // The total starts from cachedSumToRestore, not the edited field, so re-checking
        // insurances restores the original amount.
        val totalSum = viewModel.getTotalSumUseCase.invoke(
            sumToPay = viewModel.cachedSumToRestore,
            voluntaryInsuranceFragmentState = operatorContext.state.voluntaryInsuranceInfoFragmentState,
            checkBoxStates = viewModel.cachedCheckBoxStates,
            forecastCommission = commission
        )

        // The displayed sum field is likewise reset to cachedSumToRestore, keeping field and total
        // consistent.
        return operatorContext.state.copy(
            totalFragmentState = operatorContext.state.totalFragmentState.copy(
                isSumEnabled = viewModel.canUserChangeSumUseCase.invoke(
                    serviceType = viewModel.cachedPaymentInfo?.serviceType,
                    insuranceCheckBoxStates = viewModel.cachedCheckBoxStates
                ),
                sum = StringsHelper.getFormattedPrice(viewModel.cachedSumToRestore)
            ),
            splitPaymentInsuranceFragmentState = operatorContext.state.splitPaymentInsuranceFragmentState.copy(
                isChecked = isChecked,
                checkBoxStates = viewModel.cachedCheckBoxStates
            ),
            paymentInfoFragmentState = operatorContext.state.paymentInfoFragmentState.copy(
                sumToPayText = totalSum,
                splitSumVisible = !viewModel.isAnyInsuranceCheckedUseCase.invoke(viewModel.cachedCheckBoxStates),
                isAnyInsuranceChecked = viewModel.isAnyInsuranceCheckedUseCase.invoke(viewModel.cachedCheckBoxStates),
                splitSum = viewModel.getInsuranceSumUseCase.invoke(viewModel.cachedCheckBoxStates)
            ),
            payButtonState = ButtonState.Loaded(
                label = UiText.StringResource(
                    id = R.string.payment_screen_pay_button_label,
                    formattedArgs = listOf(StringsHelper.getComposeFormattedPrice(totalSum))
                ),
                enabled = viewModel.cachedSumToRestore > 0
            ),
            paymentOfferState = operatorContext.state.paymentOfferState.copy(
                houseInsuranceVisible = (viewModel.cachedInsuranceTerminal?.houseInsurance ?: 0.0) > 0,
                lifeInsuranceVisible = (viewModel.cachedInsuranceTerminal?.lifeInsurance ?: 0.0) > 0
            )
        )
    }
}
