/*
 * Posts a ShowImagePicker side effect with the allowed attachments count; like the document picker
 * closure, it changes no state and passes the count on unchecked.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewRequestViewModelShowImagePickerClosure(private val allowedAttachmentsCount: Int) :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.postSideEffect(NewRequestSideEffect.ShowImagePicker(allowedAttachmentsCount))
    }
}
