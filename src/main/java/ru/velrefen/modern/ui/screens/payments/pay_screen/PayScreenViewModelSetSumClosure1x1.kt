/*
 * Reducer run when the user edits the payment amount. It strips the typed text down to a number,
 * stores it as the view model's cached sum, and derives commission and then total through the view
 * model's use cases. It returns a copy of the state with the total field, payment info and pay
 * button updated.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import kotlin.collections.listOf

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState

/**
 * Invoked as a plain function on Orbit's SimpleContext, so it returns the next state instead of
 * emitting it.
 */
internal class PayScreenViewModelSetSumClosure1x1(
    private val viewModel: PayScreenViewModel,
    private val newValue: String
) : (SimpleContext<PayScreenState>) -> PayScreenState {

    override fun invoke(context: SimpleContext<PayScreenState>): PayScreenState {
        // Keep only digits and the decimal comma or dot; an empty input counts as zero
        viewModel.cachedSum = with(StringsHelper) {
            // For example "1 200,50" filters to "1200,50" before toCommaDouble parses it. The
            // cached sum must be set here first, because both use case calls below read it from
            // the view model.
            newValue.filter { it.isDigit() || it == ',' || it == '.' }.ifBlank { "0" }.toCommaDouble() }
        val isZeroSum = viewModel.cachedSum == 0.0
        // Commission and minimum commission edge fall back to 0 when no client terminal is cached.
        val commission = viewModel.getCommissionValueUseCase(
            sum = viewModel.cachedSum,
            commission = viewModel.cachedClientTerminal?.commission ?: 0L,
            minCommissionEdge = viewModel.cachedClientTerminal?.minCommissionEdge ?: 0L,
            voluntaryInsuranceFragmentState = context.state.voluntaryInsuranceInfoFragmentState,
            isAnyInsuranceChecked = viewModel.isAnyInsuranceCheckedUseCase(viewModel.cachedCheckBoxStates),
            paymentType = viewModel.cachedPaymentInfo?.serviceType
        )
        val totalSum = viewModel.getTotalSumUseCase(
            sum = viewModel.cachedSum,
            voluntaryInsuranceFragmentState = context.state.voluntaryInsuranceInfoFragmentState,
            checkBoxItemStates = context.state.splitPaymentInsuranceFragmentState.checkBoxStates,
            commission = commission
        )

        // The total field keeps the raw typed text, not the parsed number. A zero sum shows the
        // error hint and disables the pay button, whose label carries the formatted total.
        return context.state.copy(
            totalFragmentState = context.state.totalFragmentState.copy(sum = newValue, isTotalErrorHintShown = isZeroSum),
            paymentInfoFragmentState = context.state.paymentInfoFragmentState.copy(
                sum = viewModel.cachedSum,
                commission = commission.toDouble(),
                totalSum = totalSum
            ),
            buttonState = ButtonState.Loaded(
                text = UiText.StringResource(
                    id = R.string.payment_screen_pay_button_label,
                    args = listOf(StringsHelper.getComposeFormattedPrice(totalSum))
                ),
                enabled = viewModel.cachedSum > 0.0
            )
        )
    }
}
