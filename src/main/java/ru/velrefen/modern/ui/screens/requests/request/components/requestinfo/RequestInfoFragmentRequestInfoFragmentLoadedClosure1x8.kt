/*
 * Provides lazy-list item content that draws a secondary button with a localized label. A click on
 * it is sent through onEvent as RequestScreenEvent.OnSendBackForRevisionClicked.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent

// List item with the button sending the request back for revision.
internal class RequestInfoFragmentRequestInfoFragmentLoadedClosure1x8(
    private val horizontalPadding: Modifier,
    private val onEvent: (RequestScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // fillMaxWidth is chained after the shared padding, so the button spans the width left
        // inside that padding; the label is read from resources during composition, and the click
        // lambda is remembered with onEvent as its key.
        ButtonSecondary(
            horizontalPadding.fillMaxWidth(),
            stringResource(id = R.string.send_back_for_revision),
            onClick = remember(onEvent) { { onEvent(RequestScreenEvent.OnSendBackForRevisionClicked) } }
        )
    }
}
