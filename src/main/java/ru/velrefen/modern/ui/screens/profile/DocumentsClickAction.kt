/*
 * Click handler object that reports ProfileScreenEvent.OnDocumentsClicked through the supplied
 * onEvent callback.
 */
package ru.velrefen.modern.ui.screens.profile

internal class DocumentsClickAction(
    private val onEvent: (ProfileScreenEvent) -> Unit
): () -> Unit {

    override fun invoke() {
        onEvent(ProfileScreenEvent.OnDocumentsClicked)
    }
}
