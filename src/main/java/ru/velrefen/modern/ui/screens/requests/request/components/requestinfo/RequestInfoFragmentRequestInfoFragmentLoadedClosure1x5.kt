/*
 * Captures the document list and the screen's event callback so a lazy list can show them as one
 * item; composing it calls DocumentsRowFragment, which gets onEvent directly.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent

// List item showing the attached documents of the request.
internal class RequestInfoFragmentRequestInfoFragmentLoadedClosure1x5(
    private val documentsList: List<AttachedFile>,
    private val onEvent: (RequestScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        DocumentsRowFragment(documentsList, onEvent)
    }
}
