/*
 * Side effects for the documents screen; the only case carries a documentUrl and a documentName.
 */
package ru.velrefen.modern.ui.screens.profile.documents

sealed class DocumentsSideEffect {
    data class OpenPdfViewerScreenSideEffect(
        val documentUrl: String,
        val documentName: String
    ) : DocumentsSideEffect()
}
