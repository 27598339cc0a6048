/*
 * Acts as an Orbit intent body that posts an open-PDF-viewer side effect for one fixed document,
 * leaving screen state untouched.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Both values are captured at construction and passed unchanged into the side effect every time
 * the closure runs.
 */
internal class DocumentsScreenViewModelUploadDocumentClosure(
    private val documentUrl: String,
    private val documentName: String
) : suspend (SimpleSyntax<DocumentsScreenState, DocumentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DocumentsScreenState, DocumentsScreenSideEffect>) {
        syntax.postSideEffect(
            DocumentsScreenSideEffect.OpenPdfViewerScreenSideEffect(
                documentUrl = documentUrl,
                documentName = documentName
            )
        )
    }
}
