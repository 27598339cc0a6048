/*
 * Applies a successfully sent review in one reduce. It makes the top-level rating fragment
 * read-only and fills it from the request's saved rate. It also opens a success dialog, hides the
 * bottom sheet and restores its review button. The rating data comes from the passed request, and
 * the button state is read from the view model when the reduce runs.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class RequestScreenViewModelOnSendReviewClosure2x1(
    private val viewModel: RequestScreenViewModel,
    private val request: Request,
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.reduce {
            // A request whose rateInfo is null shows rate 0 and an empty comment. A request with
            // value 5 and comment "ok" shows exactly those.
            state.copy(
                rateInfoFragmentState = state.rateInfoFragmentState.copy(
                    isClickable = false,
                    rateValue = request.rateInfo?.value ?: 0,
                    rateComment = request.rateInfo?.comment ?: "",
                    text = UiText.StringResource(ru.velrefen.R.string.your_review)
                ),
                dialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(ru.velrefen.R.string.dialog_success),
                    mainText = UiText.StringResource(ru.velrefen.R.string.dialog_rate_sent_successfully),
                    yesButtonText = UiText.StringResource(ru.velrefen.R.string.ok),
                ),
                modalBottomSheetState = state.modalBottomSheetState.copy(
                    isShown = false,
                    reviewButtonState = viewModel.reviewButtonStateLoaded
                )
            )
        }
    }
}
