/*
 * Sends the same OnDeleteDocumentClicked event for an id as the other delete callback.
 */
package ru.velrefen.modern.ui.screens.profile.documents

internal class DocumentsScreenDocumentsScreenClosure4x4x1(
    private val onEvent: (DocumentsScreenEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        onEvent(DocumentsScreenEvent.OnDeleteDocumentClicked(id))
    }
}
