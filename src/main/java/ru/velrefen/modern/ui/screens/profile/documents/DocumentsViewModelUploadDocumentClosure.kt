/*
 * Holds a document URL and name; when invoked inside an Orbit intent it posts a side effect that
 * opens the PDF viewer with them, and it leaves the state unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DocumentsViewModelUploadDocumentClosure(
    private val documentUrl: String,
    private val documentName: String
) : suspend (SimpleSyntax<DocumentsState, DocumentsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DocumentsState, DocumentsSideEffect>) {
        syntax.postSideEffect(DocumentsSideEffect.OpenPdfViewerScreenSideEffect(documentUrl, documentName))
    }
}
