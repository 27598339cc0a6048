/*
 * Turns a document click into OnDocumentClicked, passing id, url and name unchanged to onEvent.
 */
package ru.velrefen.modern.ui.screens.profile.documents

internal class DocumentsScreenDocumentsScreenClosure4x1x1(
    private val onEvent: (DocumentsScreenEvent) -> Unit,
) : (Int, String, String) -> Unit {
    override fun invoke(id: Int, url: String, name: String) {
        onEvent(DocumentsScreenEvent.OnDocumentClicked(id, url, name))
    }
}
