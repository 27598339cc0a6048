/*
 * Turns a delete tap for an id into OnDeleteDocumentClicked sent to onEvent.
 */
package ru.velrefen.modern.ui.screens.profile.documents

internal class DocumentsScreenDocumentsScreenClosure4x3x1(
    private val onEvent: (DocumentsScreenEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        onEvent(DocumentsScreenEvent.OnDeleteDocumentClicked(id))
    }
}
