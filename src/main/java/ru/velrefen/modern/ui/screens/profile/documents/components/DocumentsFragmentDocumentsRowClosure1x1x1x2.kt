/*
 * Wraps a delete action as a no-argument function that passes the captured document's id to
 * onDeleteClick each time it is invoked.
 */
package ru.velrefen.modern.ui.screens.profile.documents.components

import ru.velrefen.domain.models.Document

internal class DocumentsFragmentDocumentsRowClosure1x1x1x2(
    private val document: Document,
    private val onDeleteClick: (documentId: Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDeleteClick(document.id)
    }
}
