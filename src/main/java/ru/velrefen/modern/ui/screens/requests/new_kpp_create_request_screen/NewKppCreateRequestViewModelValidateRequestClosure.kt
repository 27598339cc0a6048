/*
 * Intent block that records the outcome of request validation in state, storing each validity flag
 * inverted as an error flag.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewKppCreateRequestViewModelValidateRequestClosure(
    private val isDateValid: Boolean,
    private val isTransportValid: Boolean,
    private val isDynamicFieldValid: Boolean,
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // Each error flag is the negation of its input, e.g. isDateValid = false sets isDateError
        // = true. Fields not listed, including isVisitorError, keep their current values.
        syntax.reduce {
            state.copy(
                isDateError = !isDateValid,
                isTransportError = !isTransportValid,
                isDynamicFieldsFillError = !isDynamicFieldValid,
            )
        }
    }
}
