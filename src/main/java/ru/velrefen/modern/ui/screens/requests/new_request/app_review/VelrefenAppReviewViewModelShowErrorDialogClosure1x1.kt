/*
 * Reducer that opens the error dialog by copying the state with an ErrorDialogState.Visible built
 * from the given ErrorModelNew's title and errorMessage.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class VelrefenAppReviewViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?
) : (SimpleContext<VelrefenAppReviewState>) -> VelrefenAppReviewState {
    override fun invoke(context: SimpleContext<VelrefenAppReviewState>): VelrefenAppReviewState {
        return context.state.copy(
            errorDialogState = ErrorDialogState.Visible(errorModel?.title, errorModel?.errorMessage)
        )
    }
}
