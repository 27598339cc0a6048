/*
 * Captures the photo list and the screen's event callback so a lazy list can show them as one
 * item; composing it calls PhotosRowFragment, which gets onEvent directly.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent

// List item showing the attached photos of the request.
internal class RequestInfoFragmentRequestInfoFragmentLoadedClosure1x4(
    private val photosList: List<AttachedFile>,
    private val onEvent: (RequestScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        PhotosRowFragment(photosList, onEvent)
    }
}
