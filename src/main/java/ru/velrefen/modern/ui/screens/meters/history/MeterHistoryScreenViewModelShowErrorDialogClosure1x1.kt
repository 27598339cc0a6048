/*
 * Reducer that switches the page to its error status and opens the error dialog, filling the
 * dialog from the title and message of the error model it was built with.
 */
package ru.velrefen.modern.ui.screens.meters.history

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class MeterHistoryScreenViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?
) : (SimpleContext<MeterHistoryScreenState>) -> MeterHistoryScreenState {
    override fun invoke(context: SimpleContext<MeterHistoryScreenState>): MeterHistoryScreenState {
        // A null errorModel still gives a Visible dialog state, only with a null title and null
        // message.
        return context.state.copy(
            pageState = PageState.Error,
            errorDialogState = ErrorDialogState.Visible(errorModel?.title, errorModel?.errorMessage)
        )
    }
}
