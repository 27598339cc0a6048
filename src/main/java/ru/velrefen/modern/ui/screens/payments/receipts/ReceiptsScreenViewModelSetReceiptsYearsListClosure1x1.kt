/*
 * Fills the view model's cached receipts year list with the newest year first, puts the account
 * header and that list into state, then requests receipts for the first cached year; without a
 * cached service type it stops before changing anything.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.data.model.YearItemDataView
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState

internal class ReceiptsScreenViewModelSetReceiptsYearsListClosure1x1(
    val startDateForQuery: Int,
    val currentYear: Int,
    val viewModel: ReceiptsScreenViewModel
) : suspend (SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) {
        // For example, 2020 and 2022 give [2022, 2021, 2020], and the years are appended to the
        // cache in that order.
        val list = (startDateForQuery..currentYear).toList().reversed()
        // Nothing is filled in while the payment service type is unknown
        val paymentType = viewModel.cachedPaymentInfo?.serviceType ?: return
        list.forEach {
            viewModel.cachedReceiptsYearsList.add(YearItemDataView(it))
        }
        syntax.reduce {
            state.copy(
                sumTitleSubtitleReceiptsFragmentState = SumTitleSubtitleFragmentState.Loaded(
                    paymentType = paymentType,
                    personalAccountNumber = viewModel.cachedConfigurationItem?.personalAccount?.number
                        ?: "",
                    address = viewModel.cachedConfigurationItem?.address?.shortLocationName
                        ?: ""
                ),
                receiptsYearListFragmentState = state.receiptsYearListFragmentState.copy(
                    isLoading = false,
                    receiptsYearList = viewModel.cachedReceiptsYearsList
                )
            )
        }
        // Index 0 exists only when the cache is non-empty; with the example above, it is 2022.
        viewModel.getReceiptsList(viewModel.cachedReceiptsYearsList[0].year)
    }
}
