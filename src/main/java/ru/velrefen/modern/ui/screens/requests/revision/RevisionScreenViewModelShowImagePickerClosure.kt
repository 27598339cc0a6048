/*
 * Orbit intent body that leaves state untouched and posts a one-off ShowImagePicker side effect
 * carrying the attachment limit exactly as it was passed, zero or negative included.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RevisionScreenViewModelShowImagePickerClosure(
    private val allowedAttachmentsCount: Int
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.postSideEffect(RevisionScreenSideEffect.ShowImagePicker(allowedAttachmentsCount))
    }
}
