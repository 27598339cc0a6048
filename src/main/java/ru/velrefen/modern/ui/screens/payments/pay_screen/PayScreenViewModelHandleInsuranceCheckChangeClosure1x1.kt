package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType
import ru.velrefen.modern.ui.components.buttons.ButtonState

@Suppress("SpellCheckingInspection")
internal class PayScreenViewModelHandleInsuranceCheckChangeClosure1x1(
    private val model: PayScreenViewModel,
    private val isChecked: Boolean,
    private val configurationItemId: Long,
    private val insuranceCheckBoxType: InsuranceCheckBoxType
) : SimpleContext<PayScreenState>.() -> PayScreenState {
    /**
     * Rebuilds every part of the pay screen that depends on the insurance checkboxes, returning a
     * new state from the current one.
     */
    override fun invoke(context: SimpleContext<PayScreenState>): PayScreenState {
        // Stored on the model first because every later step reads model.cachedCheckBoxStates, not
        // the old checkbox list in state.
        model.cachedCheckBoxStates = model.getInsuranceCheckBoxCheckedUseCase(
            isChecked,
            configurationItemId,
            insuranceCheckBoxType,
            context.state.splitPaymentInsuranceFragmentState.checkBoxStates
        )

        // With no cached client terminal, commission and minimum commission fall back to 0.
        val insuranceSum = model.getCommissionValueUseCase(
            sum = StringsHelper.toCommaDouble(context.state.totalFragmentState.sum),
            commission = model.cachedClientTerminal?.commission ?: 0L,
            minCommission = model.cachedClientTerminal?.minCommissionEdge ?: 0L,
            isVoluntaryInsuranceInfoFragment = context.state.voluntaryInsuranceInfoFragmentState,
            isAnyInsuranceChecked = model.isAnyInsuranceCheckedUseCase(model.cachedCheckBoxStates),
            serviceType = model.cachedPaymentInfo?.serviceType
        )

        // A checked box brings back cachedSumToRestore; an unchecked one uses cachedSum.
        val sum = if (isChecked) model.cachedSumToRestore else model.cachedSum

        // The total is built from the sum picked above, so it follows the same checked or
        // unchecked choice.
        val totalSum = model.getTotalSumUseCase(
            sum = sum,
            voluntaryInsuranceInfoFragmentState = context.state.voluntaryInsuranceInfoFragmentState,
            checkBoxStates = model.cachedCheckBoxStates,
            insuranceSum = insuranceSum
        )

        // The pay button is enabled only for a positive sum, so 0.0 disables it. Each insurance
        // offer shows only if the cached insurance terminal has an amount above 0; a missing
        // terminal hides both.
        return context.state.copy(

            totalFragmentState = context.state.totalFragmentState.copy(
                isSplitPaymentsEnabled = model.canUserChangeSumUseCase(
                    model.cachedPaymentInfo?.serviceType,
                    model.cachedCheckBoxStates
                ),
                maxPartSum = StringsHelper.getFormattedPrice(model.cachedSumToRestore)
            ),

            splitPaymentInsuranceFragmentState = context.state.splitPaymentInsuranceFragmentState.copy(
                checkBoxStates = model.cachedCheckBoxStates
            ),

            buttonState = ButtonState.Loaded(
                text = UiText.StringResource(
                    resId = R.string.payment_screen_pay_button_label,
                    argStrings = listOf(StringsHelper.getComposeFormattedPrice(totalSum))
                ), enabled = sum > 0.0
            ),

            paymentOfferState = context.state.paymentOfferState.copy(
                isHouseInsuranceVisible = (model.cachedInsuranceTerminal?.houseInsurance ?: 0.0) > 0.0,
                isLifeInsuranceVisible = (model.cachedInsuranceTerminal?.lifeInsurance ?: 0.0) > 0.0
            ),

            paymentInfoFragmentState = context.state.paymentInfoFragmentState.copy(
                sum = sum,
                serviceCommission = insuranceSum.toDouble(),
                totalSum = totalSum,
                isSingleInsuranceVisible = !model.isAnyInsuranceCheckedUseCase(model.cachedCheckBoxStates),
                hasInsurances = model.isAnyInsuranceCheckedUseCase(model.cachedCheckBoxStates),
                insuranceSum = model.getInsuranceSumUseCase(model.cachedCheckBoxStates)
            )

        )
    }
}
