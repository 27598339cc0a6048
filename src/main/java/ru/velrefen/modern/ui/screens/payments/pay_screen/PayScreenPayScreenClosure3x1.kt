/*
 * Fills a lazy list with the payment screen's sections from one state snapshot. The shared event
 * callback goes only to the sections that raise events. The total item is always first and the
 * payment info item always last. The insurance and basis items between them are added only when
 * their states are not gone.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import androidx.compose.foundation.lazy.LazyListScope

import ru.velrefen.modern.features.splitpayments.presentation.ui.components.SplitPaymentInsuranceFragment
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment.PaymentBasisFragment
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment.PaymentBasisFragmentState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment.PaymentInfoFragment
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.total_fragment.TotalFragment
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.insurance_info_fragment.VoluntaryInsuranceInfoFragment

internal class PayScreenPayScreenClosure3x1(
    private val state: PayScreenState,
    private val onEvent: (PayScreenEvent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            TotalFragment(state.totalFragmentState, onEvent)
        }
        // A hidden section is skipped outright, so a gone state adds no empty item to the list.
        if (!state.voluntaryInsuranceInfoFragmentState.isGone) {
            lazyColumn.item {
                VoluntaryInsuranceInfoFragment(state.voluntaryInsuranceInfoFragmentState, onEvent)
            }
        }
        if (!state.splitPaymentInsuranceFragmentState.isGone) {
            lazyColumn.item {
                // This fragment takes its own click lambda, so the id, type and active flag are
                // repackaged into OnSplitInsuranceChecked here.
                SplitPaymentInsuranceFragment(
                    state = state.splitPaymentInsuranceFragmentState,
                    onInsuranceClick = { id, type, isActive ->
                        onEvent(PayScreenEvent.OnSplitInsuranceChecked(id, type, isActive))
                    }
                )
            }
        }
        // Here the state is compared with the Gone value itself rather than an isGone flag, and
        // this fragment gets no event callback.
        if (state.paymentBasisFragmentState != PaymentBasisFragmentState.Gone) {
            lazyColumn.item {
                PaymentBasisFragment(
                    paymentBasisFragmentState = state.paymentBasisFragmentState
                )
            }
        }
        lazyColumn.item {
            PaymentInfoFragment(
                state = state.paymentInfoFragmentState
            )
        }
    }
}
