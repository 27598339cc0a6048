/*
 * Reducer that rebuilds the view model's cached details year list with the newest year first, then
 * puts that list and the selected configuration id into state and ends loading.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.data.model.YearItemDataView

internal class ReceiptsScreenViewModelSetDetailsYearListClosure2x1(
    val startDateForQuery: Int,
    val currentYear: Int,
    val viewModel: ReceiptsScreenViewModel,
    val configurationItemId: Long
) : Function1<SimpleContext<ReceiptsScreenState>, ReceiptsScreenState> {
    override fun invoke(context: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // For example, 2021 and 2023 give [2023, 2022, 2021]; if startDateForQuery is greater than
        // currentYear, the range is empty and so is the list.
        val list = (startDateForQuery..currentYear).toList().reversed()
        viewModel.cachedDetailsYearsList.clear()
        list.forEach {
            viewModel.cachedDetailsYearsList.add(YearItemDataView(it))
        }
        return context.state.copy(
            selectedItemId = configurationItemId,
            detailsYearListFragmentState = context.state.detailsYearListFragmentState.copy(
                isLoading = false,
                detailsYearList = viewModel.cachedDetailsYearsList
            )
        )
    }
}
