/*
 * Turns a nullable ErrorModelNew into a copy of the screen state with the error dialog visible, as
 * a function object over Orbit's SimpleContext that can be applied to the current state.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class CallsHistoryScreenViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?
) : (SimpleContext<CallsHistoryScreenState>) -> CallsHistoryScreenState {

    /**
     * Only errorDialogState changes, and a null errorModel still gives a visible dialog whose
     * title and message are both null.
     */
    override fun invoke(context: SimpleContext<CallsHistoryScreenState>): CallsHistoryScreenState =
        context.state.copy(
            errorDialogState = ErrorDialogState.Visible(
                title = errorModel?.title,
                message = errorModel?.errorMessage
            )
        )
}
