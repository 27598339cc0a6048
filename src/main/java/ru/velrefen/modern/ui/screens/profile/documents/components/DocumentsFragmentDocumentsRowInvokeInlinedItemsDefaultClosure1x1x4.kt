/*
 * Renders the document card at one index of the row, with a local viewed flag that the card shows
 * in place of the document's own value. The click and delete handlers are closure objects built
 * around the document.
 */
package ru.velrefen.modern.ui.screens.profile.documents.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.velrefen.domain.models.Document
import ru.velrefen.modern.ui.components.cards.DocumentsCard

/**
 * Card of the document at an index; it turns viewed on click.
 */
internal class DocumentsFragmentDocumentsRowInvokeInlinedItemsDefaultClosure1x1x4(
    private val documents: List<Document>,
    private val onDocumentClick: (documentUrl: String, documentName: String) -> Unit,
    private val onDeleteClick: (documentId: Int) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // documents[index] throws for an index outside the list, so the item count given to the
        // lazy list has to match documents.size.
        val document = documents[index]
        // Keyed on document.id, the flag starts from isViewedByClient and starts over when the
        // slot shows another document; the click closure receives it.
        val viewedState = remember(document.id) { mutableStateOf(document.isViewedByClient) }
        DocumentsCard(
            documentName = document.name.orEmpty(),
            date = document.date,
            previewUrl = document.previewUrl.orEmpty(),
            isViewedByClient = viewedState.value,
            isDeletable = true,
            onDocumentClick = DocumentsFragmentDocumentsRowClosure1x1x1x1(onDocumentClick, document, viewedState),
            onDeleteClick = DocumentsFragmentDocumentsRowClosure1x1x1x2(document, onDeleteClick)
        )
    }
}
