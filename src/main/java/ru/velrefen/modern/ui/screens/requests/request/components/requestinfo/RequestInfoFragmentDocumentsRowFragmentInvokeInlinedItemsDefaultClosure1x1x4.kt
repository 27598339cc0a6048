/*
 * Renders the document at a given row index as a DocumentsCard; tapping it sends OnDocumentClicked
 * with the file's url and name to onEvent.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.cards.DocumentsCard
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent

class RequestInfoFragmentDocumentsRowFragmentInvokeInlinedItemsDefaultClosure1x1x4(
    private val items: List<AttachedFile>,
    private val onEvent: (event: RequestScreenEvent) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // A null fileName is shown as an empty name, but the click event still carries the
        // original nullable fileName and url.
        DocumentsCard(
            documentName = item.fileName.orEmpty(),
            date = item.date,
            onDocumentClick = { onEvent(RequestScreenEvent.OnDocumentClicked(item.url, item.fileName)) }
        )
    }
}
