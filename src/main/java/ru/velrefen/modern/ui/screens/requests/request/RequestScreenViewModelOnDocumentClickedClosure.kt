/*
 * Asks the UI, through a posted side effect, to open a PDF viewer for the given document. The url
 * and display name pass through unchanged; no state is reduced and nothing is validated here.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestScreenViewModelOnDocumentClickedClosure(
    private val documentUrl: String,
    private val documentName: String
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.postSideEffect(
            sideEffect = RequestScreenSideEffect.OpenPdfViewerScreenSideEffect(
                documentUrl = documentUrl,
                documentName = documentName
            )
        )
    }
}
