/*
 * A suspend function object for an Orbit intent that holds a document URL and name and, when
 * invoked, only posts a one-off side effect, leaving screen state unchanged.
 */
package ru.velrefen.modern.ui.screens.house_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// Asks the screen to open the uploaded document in the PDF viewer.
internal class HouseInfoScreenViewModelUploadDocumentClosure(
    private val documentUrl: String,
    private val documentName: String,
) : suspend (SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) -> Unit {

    override suspend fun invoke(context: SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) {
        // Posting a side effect instead of reducing state hands navigation to the screen's
        // side-effect collector.
        context.postSideEffect(
            HouseInfoScreenSideEffect.OpenPdfViewerScreenSideEffect(
                documentUrl,
                documentName,
            )
        )
    }
}
