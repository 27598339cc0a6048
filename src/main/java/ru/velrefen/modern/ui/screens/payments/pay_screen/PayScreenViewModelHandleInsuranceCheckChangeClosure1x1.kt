/*
 * Recomputes the pay screen after an insurance checkbox is toggled, as a reducer that reads the
 * current Orbit state and returns a new copy. It first stores the new checkbox states on the view
 * model, then derives the insurance commission from them, then the total from the cached sum plus
 * that commission. All results go into one state copy. Each step reads the view model's cached
 * fields, so the order of the use-case calls matters.
 */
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
) : (SimpleContext<PayScreenState>) -> PayScreenState {
    override fun invoke(context: SimpleContext<PayScreenState>): PayScreenState {
        // Updates the cache before anything else, because the commission, the total, the
        // sum-change rule and the state below all read model.cachedCheckBoxStates instead of the
        // old state.
        model.cachedCheckBoxStates = model.getInsuranceCheckBoxCheckedUseCase(
            isChecked,
            configurationItemId,
            insuranceCheckBoxType,
            context.state.splitPaymentInsuranceFragmentState.checkBoxStates
        )

        // With no cached client terminal, commission and minimum edge fall back to zero. The
        // displayed sum string is parsed with toCommaDouble before it is passed in.
        val insuranceSum = model.getCommissionValueUseCase(
            sum = with(StringsHelper) { context.state.totalFragmentState.sum.toCommaDouble() },
            commission = model.cachedClientTerminal?.commission ?: 0L,
            minCommissionEdge = model.cachedClientTerminal?.minCommissionEdge ?: 0L,
            voluntaryInsuranceFragmentState = context.state.voluntaryInsuranceInfoFragmentState,
            isAnyInsuranceChecked = model.isAnyInsuranceCheckedUseCase(model.cachedCheckBoxStates),
            paymentType = model.cachedPaymentInfo?.serviceType
        )

        // The sum the user set (or the debt) stays, checked or not.
        val sum = model.cachedSum

        // Needs both the fresh checkbox states and the commission computed just above, so it must
        // run after both.
        val totalSum = model.getTotalSumUseCase(
            sum = sum,
            voluntaryInsuranceFragmentState = context.state.voluntaryInsuranceInfoFragmentState,
            checkBoxItemStates = model.cachedCheckBoxStates,
            commission = insuranceSum
        )

        // The pay button is enabled only while the cached sum is above zero, whatever the total.
        // The house and life flags are true only for a positive amount on the cached insurance
        // terminal, and a missing terminal counts as zero.
        return context.state.copy(

            totalFragmentState = context.state.totalFragmentState.copy(
                canChangeSum = model.canUserChangeSumUseCase(
                    model.cachedPaymentInfo?.serviceType,
                    model.cachedCheckBoxStates
                ),
            ),

            splitPaymentInsuranceFragmentState = context.state.splitPaymentInsuranceFragmentState.copy(
                checkBoxStates = model.cachedCheckBoxStates
            ),

            buttonState = ButtonState.Loaded(
                text = UiText.StringResource(
                    id = R.string.payment_screen_pay_button_label,
                    args = listOf(StringsHelper.getComposeFormattedPrice(totalSum))
                ), enabled = sum > 0.0
            ),

            paymentOfferState = context.state.paymentOfferState.copy(
                hasHouseSum = (model.cachedInsuranceTerminal?.houseInsurance ?: 0.0) > 0.0,
                hasLifeSum = (model.cachedInsuranceTerminal?.lifeInsurance ?: 0.0) > 0.0
            ),

            paymentInfoFragmentState = context.state.paymentInfoFragmentState.copy(
                sum = sum,
                commission = insuranceSum.toDouble(),
                totalSum = totalSum,
                isInsuranceUnchecked = !model.isAnyInsuranceCheckedUseCase(model.cachedCheckBoxStates),
            )

        )
    }
}
