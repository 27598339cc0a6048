/*
 * Builds the state for an empty details list. It returns a copy of the current Orbit state in
 * which the details header is Loaded with the payment type, account number and short address, and
 * the details year list is marked empty.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState

internal class ReceiptsScreenViewModelShowDetailsListEmptyScreenClosure1x1(
    private val paymentType: PaymentInfoServiceType,
    private val viewModel: ReceiptsScreenViewModel,
) : (SimpleContext<ReceiptsScreenState>) -> ReceiptsScreenState {

    override fun invoke(context: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // cachedConfigurationItem is read at call time. If it, its account or its address is null,
        // that field becomes an empty string. All other state fields keep their values.
        return context.state.copy(
            sumTitleSubtitleDetailsYearListFragmentState = SumTitleSubtitleFragmentState.Loaded(
                paymentType = paymentType,
                personalAccountNumber = viewModel.cachedConfigurationItem?.personalAccount?.number ?: "",
                address = viewModel.cachedConfigurationItem?.address?.shortLocationName ?: "",
            ),
            detailsYearListFragmentState = context.state.detailsYearListFragmentState.copy(
                isEmpty = true,
            ),
        )
    }
}
