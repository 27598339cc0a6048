/*
 * Wraps a document click as a no-argument function that marks the document as viewed and then
 * reports its url and name.
 */
package ru.velrefen.modern.ui.screens.profile.documents.components

import androidx.compose.runtime.MutableState
import ru.velrefen.domain.models.Document

internal class DocumentsFragmentDocumentsRowClosure1x1x1x1(
    private val onDocumentClick: (documentUrl: String, documentName: String) -> Unit,
    private val document: Document,
    private val viewedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewedState.value = true
        // A null url or name is passed on as an empty string, so the callback never receives null.
        onDocumentClick(document.url ?: "", document.name ?: "")
    }
}
