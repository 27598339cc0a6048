/*
 * Intent block like the three-flag validator, but with a visitor check, where visitor and
 * transport are judged together rather than separately.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewKppCreateRequestViewModelValidateRequestClosure2(
    private val isDateValid: Boolean,
    private val isVisitorValid: Boolean,
    private val isTransportValid: Boolean,
    private val isDynamicFieldValid: Boolean,
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // Both the visitor and transport error flags get the same value, true only when both
        // checks fail. A valid visitor with an invalid transport sets both to false, and both
        // invalid sets both to true. Date and dynamic-field errors are plain negations.
        syntax.reduce {
            // Either a valid visitor or a valid transport is enough
            state.copy(
                isDateError = !isDateValid,
                isVisitorError = !isVisitorValid && !isTransportValid,
                isTransportError = !isVisitorValid && !isTransportValid,
                isDynamicFieldsFillError = !isDynamicFieldValid,
            )
        }
    }
}
