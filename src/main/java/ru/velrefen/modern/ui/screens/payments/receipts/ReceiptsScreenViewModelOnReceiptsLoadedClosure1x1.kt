/*
 * Reducer that copies the screen state, replacing only the receipts year list with the data of a
 * loaded receipts result.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.data.model.YearItemDataView

internal class ReceiptsScreenViewModelOnReceiptsLoadedClosure1x1(private val updatedList: ResponseResult<List<YearItemDataView<PersonalAccountReceipt>>>) :
    Function1<SimpleContext<ReceiptsScreenState>, ReceiptsScreenState> {
    override fun invoke(context: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        // Only a Success result may be passed here, because the cast throws ClassCastException for
        // any other variant.
        return context.state.copy(
            receiptsYearListFragmentState = context.state.receiptsYearListFragmentState.copy(
                receiptsYearList = (updatedList as ResponseResult.Success).data
            )
        )
    }
}
