/*
 * Reducer that caches and shows a receipts year list from a Success result: it stores a mutable
 * copy in the view model, then puts the same data into the receipts fragment state.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.data.model.YearItemDataView

internal class ReceiptsScreenViewModelGetReceiptsListClosure1x1(
    private val viewModel: ReceiptsScreenViewModel,
    private val updatedList: ResponseResult<List<YearItemDataView<PersonalAccountReceipt>>>,
) : (SimpleContext<ReceiptsScreenState>) -> ReceiptsScreenState {

    override fun invoke(reduce: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // Precondition: updatedList must be a Success. The cache gets its own mutable copy, apart
        // from the list placed in state.
        viewModel.cachedReceiptsYearsList = (updatedList as ResponseResult.Success).data.toMutableList()

        return reduce.state.copy(
            receiptsYearListFragmentState = reduce.state.receiptsYearListFragmentState.copy(
                receiptsYearList = (updatedList as ResponseResult.Success).data
            )
        )
    }
}
