/*
 * Turns three validation results, captured at construction, into error flags in one Orbit reduce;
 * each flag is the negation of its result, so a passing date, transport or dynamic-field check
 * clears the matching error.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewKppCreateRequestViewModelValidateRequestClosure(
    private val isDateValid: Boolean,
    private val isTransportValid: Boolean,
    private val isDynamicFieldValid: Boolean
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // For example, inputs true, false, true set only isTransportError.
            state.copy(
                isDateError = !isDateValid,
                isTransportError = !isTransportValid,
                isDynamicFieldsFillError = !isDynamicFieldValid
            )
        }
    }
}
