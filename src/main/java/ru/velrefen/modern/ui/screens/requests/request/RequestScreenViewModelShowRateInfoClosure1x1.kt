/*
 * Reducer that fills the rating panel from a request once the view model holds a completion flag.
 * Until then it returns the state unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragmentState

internal class RequestScreenViewModelShowRateInfoClosure1x1(
    private val viewModel: RequestScreenViewModel,
    private val request: Request
): (SimpleContext<RequestScreenState>) -> RequestScreenState {

    override fun invoke(state: SimpleContext<RequestScreenState>): RequestScreenState {
        val isCompleted = viewModel.isCompletedRequest
        // While isCompletedRequest is null, no rating state is built and the current state is
        // returned as it is.
        if (isCompleted != null) {
            // Stars are clickable only while the request has not been rated yet
            val isSetRateInfo = request.rateInfo == null
            // The panel is visible only when the flag is true. An unrated request shows rate 0, an
            // empty comment and the set_review text. A rated one shows its stored value and
            // comment with the your_review text.
            return state.state.copy(
                rateInfoFragmentState = RateInfoFragmentState(
                    isVisible = isCompleted, isClickable = isSetRateInfo,
                    rateValue = request.rateInfo?.value ?: 0, rateComment = request.rateInfo?.comment ?: "",
                    text = if (isSetRateInfo) UiText.StringResource(R.string.set_review) else UiText.StringResource(R.string.your_review)
                ),
            )
        }
        return state.state
    }
}
