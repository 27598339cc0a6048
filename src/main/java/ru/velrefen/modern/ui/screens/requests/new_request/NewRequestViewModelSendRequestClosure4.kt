/*
 * Runs as an Orbit intent step that applies one state reduction, passing the two contact-person
 * validity flags captured at construction to NewRequestViewModelSendRequestClosure4x1, which
 * reduce then uses as its state reducer.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewRequestViewModelSendRequestClosure4(
    private val isContactPersonNameValid: Boolean,
    private val isContactPersonPhoneValid: Boolean,
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce(
            NewRequestViewModelSendRequestClosure4x1(
                isContactPersonNameValid,
                isContactPersonPhoneValid
            )
        )
    }
}
