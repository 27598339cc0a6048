/*
 * Turns a photo click into OnPhotoClicked; the name argument is not passed on.
 */
package ru.velrefen.modern.ui.screens.profile.documents

internal class DocumentsScreenDocumentsScreenClosure4x2x1(
    private val onEvent: (DocumentsScreenEvent) -> Unit,
) : (Int, String, String) -> Unit {
    override fun invoke(id: Int, url: String, name: String) {
        onEvent(DocumentsScreenEvent.OnPhotoClicked(id, url))
    }
}
