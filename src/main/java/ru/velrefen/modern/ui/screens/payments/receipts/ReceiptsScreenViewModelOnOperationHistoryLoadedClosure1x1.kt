/*
 * Reducer that copies the screen state, replacing only the details year list with the data of a
 * loaded operation-history result.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.YearItemDataView
import ru.velrefen.domain.models_old.TurnoverStatement

internal class ReceiptsScreenViewModelOnOperationHistoryLoadedClosure1x1(private val updatedListResult: ResponseResult<List<YearItemDataView<TurnoverStatement>>>) :
    Function1<SimpleContext<ReceiptsScreenState>, ReceiptsScreenState> {
    override fun invoke(context: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // Only a Success result may be passed here, because the cast throws ClassCastException for
        // any other variant.
        return context.state.copy(
            detailsYearListFragmentState = context.state.detailsYearListFragmentState.copy(
                detailsYearList = (updatedListResult as ResponseResult.Success).data
            )
        )
    }
}
