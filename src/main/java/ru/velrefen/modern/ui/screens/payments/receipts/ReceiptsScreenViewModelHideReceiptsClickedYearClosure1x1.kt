/*
 * Reducer that takes a Success receipts year list, caches a mutable copy in the view model and
 * shows the same data in the receipts fragment state.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.data.model.YearItemDataView

internal class ReceiptsScreenViewModelHideReceiptsClickedYearClosure1x1(
    private val viewModel: ReceiptsScreenViewModel,
    private val updatedListResult: ResponseResult<List<YearItemDataView<PersonalAccountReceipt>>>,
) : (SimpleContext<ReceiptsScreenState>) -> ReceiptsScreenState {
    override fun invoke(reduce: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // updatedListResult must be a Success. The cache and the displayed list are set in one
        // reducer step, so they match afterward.
        viewModel.cachedReceiptsYearsList = (updatedListResult as ResponseResult.Success).data.toMutableList()

        return reduce.state.copy(
            receiptsYearListFragmentState = reduce.state.receiptsYearListFragmentState.copy(
                receiptsYearList = (updatedListResult as ResponseResult.Success).data
            )
        )
    }
}
