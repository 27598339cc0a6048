/*
 * Builds the state for an empty receipts list. It returns a copy of the current Orbit state in
 * which the receipts header is Loaded with the payment type, account number and short address, and
 * the receipts year list is marked empty.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState

internal class ReceiptsScreenViewModelShowReceiptsListEmptyScreenClosure1x1(
    private val paymentType: PaymentInfoServiceType,
    private val viewModel: ReceiptsScreenViewModel,
) : (SimpleContext<ReceiptsScreenState>) -> ReceiptsScreenState {

    override fun invoke(context: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // A missing cached configuration, account or address gives empty strings. The details-tab
        // fields are left as they were.
        return context.state.copy(
            sumTitleSubtitleReceiptsFragmentState = SumTitleSubtitleFragmentState.Loaded(
                paymentType = paymentType,
                personalAccountNumber = viewModel.cachedConfigurationItem?.personalAccount?.number ?: "",
                address = viewModel.cachedConfigurationItem?.address?.shortLocationName ?: "",
            ),
            receiptsYearListFragmentState = context.state.receiptsYearListFragmentState.copy(
                isEmpty = true,
            ),
        )
    }
}
