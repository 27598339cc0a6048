/*
 * Orbit intent body that fills the sum header fragment with a payment summary: total sum text,
 * service type, personal account number and address. All four values are captured at construction
 * and written to the state in one reduce call.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState

/**
 * totalSumString may be null and is handed on unchanged, so the fragment must cope with a missing
 * sum; the other three values are non-null.
 */
internal class PaymentInfoScreenViewModelSetSumTitleSubtitleClosure2(
    private val totalSumString: String?,
    private val paymentType: PaymentInfoServiceType,
    private val personalAccountNumber: String,
    private val address: String
) : suspend (SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentInfoScreenState, PaymentInfoScreenSideEffect>) {
        syntax.reduce {
            // Sets the header to Loaded whatever it held before, leaving the rest of the screen
            // state untouched.
            state.copy(
                sumTitleSubtitleFragmentState = SumTitleSubtitleFragmentState.Loaded(
                    totalSum = totalSumString,
                    paymentType = paymentType,
                    personalAccountNumber = personalAccountNumber,
                    address = address
                )
            )
        }
    }
}
