/*
 * Reducer that takes a Success turnover-statement year list, caches a mutable copy in the view
 * model and shows the same data in the details fragment state.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.YearItemDataView
import ru.velrefen.domain.models_old.TurnoverStatement

internal class ReceiptsScreenViewModelHideDetailsClickedYearClosure1x1(
    private val viewModel: ReceiptsScreenViewModel,
    private val updatedListResult: ResponseResult<List<YearItemDataView<TurnoverStatement>>>,
) : (SimpleContext<ReceiptsScreenState>) -> ReceiptsScreenState {
    override fun invoke(reduce: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // updatedListResult must be a Success. The cache is written before the new state is
        // returned, so both hold the same items after this step.
        viewModel.cachedDetailsYearsList = (updatedListResult as ResponseResult.Success).data.toMutableList()

        return reduce.state.copy(
            detailsYearListFragmentState = reduce.state.detailsYearListFragmentState.copy(
                detailsYearList = (updatedListResult as ResponseResult.Success).data
            )
        )
    }
}
