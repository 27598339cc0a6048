/*
 * Back-press callback that sends DocumentsScreenEvent.OnBackPressed to onEvent each time it is
 * invoked.
 */
package ru.velrefen.modern.ui.screens.profile.documents

internal class DocumentsScreenDocumentsScreenClosure1x1x1(
    private val onEvent: (DocumentsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(DocumentsScreenEvent.OnBackPressed)
    }
}
