/*
 * Handles a failed review send. It sets the bottom sheet's review button back to the view model's
 * loaded state and shows an error dialog built from the error's title and message.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class RequestScreenViewModelOnSendReviewClosure2x2(
    private val viewModel: RequestScreenViewModel,
    private val error: ErrorModelNew,
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        // isShown and the sheet's fragment are not touched. The sheet stays as it was, and any
        // rate and comment already entered remain for another try.
        syntax.reduce {
            state.copy(
                modalBottomSheetState = state.modalBottomSheetState.copy(
                    reviewButtonState = viewModel.reviewButtonStateLoaded
                ),
                errorDialogState = ErrorDialogState.Visible(error.title, error.errorMessage)
            )
        }
    }
}
