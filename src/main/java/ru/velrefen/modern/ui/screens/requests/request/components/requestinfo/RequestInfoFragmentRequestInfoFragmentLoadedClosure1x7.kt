/*
 * Provides lazy-list item content that composes RateInfoFragment and maps its two callbacks to
 * screen events. Setting a mark becomes OnSetReviewClicked carrying that mark, and editing becomes
 * OnEditReviewClicked, both sent through onEvent.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragment
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragmentState

// List item with the rating block of the request.
internal class RequestInfoFragmentRequestInfoFragmentLoadedClosure1x7(
    private val horizontalPadding: Modifier,
    private val rateInfoFragmentState: RateInfoFragmentState,
    private val onEvent: (RequestScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Both lambdas are remembered with onEvent as the key, so they stay the same instances
        // across recompositions; the mark is forwarded unchanged, for example 4 is sent as
        // OnSetReviewClicked(4).
        RateInfoFragment(
            horizontalPadding,
            rateInfoFragmentState,
            remember(onEvent) { { mark: Int -> onEvent(RequestScreenEvent.OnSetReviewClicked(mark)) } },
            remember(onEvent) { { onEvent(RequestScreenEvent.OnEditReviewClicked) } }
        )
    }
}
