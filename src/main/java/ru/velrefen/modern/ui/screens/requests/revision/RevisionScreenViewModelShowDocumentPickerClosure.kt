/*
 * Orbit intent body that asks the revision screen UI to open a document picker and passes on how
 * many attachments it may still accept.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RevisionScreenViewModelShowDocumentPickerClosure(
    private val allowedAttachmentsCount: Int
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // The count goes out unchanged and is not checked here, and the state is left as it was.
        syntax.postSideEffect(
            RevisionScreenSideEffect.ShowDocumentPicker(
                allowedAttachmentsCount
            )
        )
    }
}
