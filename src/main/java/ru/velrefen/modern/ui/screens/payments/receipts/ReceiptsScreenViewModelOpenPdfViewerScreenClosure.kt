/*
 * Posts a one-time side effect that opens the captured attachment in the PDF viewer, with
 * openAsPdf always set to true.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.HashAttachment

internal class ReceiptsScreenViewModelOpenPdfViewerScreenClosure(
    private val hashAttachment: HashAttachment
) : suspend (SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) {
        val name = hashAttachment.name
        val originUrl = hashAttachment.originUrl
        // Both name and originUrl must be non-null, or the !! operators throw NullPointerException
        // before anything is posted.
        syntax.postSideEffect(
            ReceiptsScreenSideEffect.OpenPdfViewerScreenSideEffect(
                documentUrl = originUrl!!,
                documentName = name!!,
                openAsPdf = true
            )
        )
    }
}
