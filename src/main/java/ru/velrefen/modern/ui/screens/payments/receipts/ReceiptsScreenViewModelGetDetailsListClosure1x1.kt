/*
 * Reducer that marks the details summary fragment as Loaded for the given payment type and copies
 * the view model's cached details year list into screen state.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState

internal class ReceiptsScreenViewModelGetDetailsListClosure1x1(
    private val paymentType: PaymentInfoServiceType,
    private val viewModel: ReceiptsScreenViewModel,
) : (SimpleContext<ReceiptsScreenState>) -> ReceiptsScreenState {

    /**
     * Cached values are read from the view model when the reducer runs, not when the closure is
     * built.
     */
    override fun invoke(reduce: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // Account number and short address fall back to empty strings when no configuration item
        // is cached or a nested field is null, so a Loaded state is always produced.
        return reduce.state.copy(
            sumTitleSubtitleDetailsYearListFragmentState = SumTitleSubtitleFragmentState.Loaded(
                paymentType = paymentType,
                personalAccountNumber = viewModel.cachedConfigurationItem?.personalAccount?.number ?: "",
                address = viewModel.cachedConfigurationItem?.address?.shortLocationName ?: "",
            ),
            detailsYearListFragmentState = reduce.state.detailsYearListFragmentState.copy(
                detailsYearList = viewModel.cachedDetailsYearsList,
            ),
        )
    }
}
