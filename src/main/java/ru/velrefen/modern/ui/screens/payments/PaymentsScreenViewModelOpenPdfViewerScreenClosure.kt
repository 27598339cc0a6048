/*
 * Posts one side effect that opens the PDF viewer with the attachment's absolute URL and name.
 * Both values are read from the attachment given at construction.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.HashAttachment

internal class PaymentsScreenViewModelOpenPdfViewerScreenClosure(
    private val hashAttachment: HashAttachment
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        val name = hashAttachment.name
        val absoluteUrl = hashAttachment.absoluteUrl
        // Both the URL and the name must be non-null. A null in either throws
        // NullPointerException, and no side effect is posted.
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToPdfViewerScreenSideEffect(
                absoluteUrl!!, name!!
            )
        )
    }
}
