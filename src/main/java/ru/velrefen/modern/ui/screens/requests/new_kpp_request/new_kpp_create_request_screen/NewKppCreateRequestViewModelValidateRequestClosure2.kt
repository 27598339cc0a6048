/*
 * Writes four validation results into the state's error flags in one Orbit reduce; date and
 * dynamic-field errors are the plain negation of their checks, while visitor and transport share
 * one combined flag.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewKppCreateRequestViewModelValidateRequestClosure2(
    private val isDateValid: Boolean,
    private val isVisitorValid: Boolean,
    private val isTransportValid: Boolean,
    private val isDynamicFieldValid: Boolean
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // Visitor and transport are flagged only when neither of them is valid
            val hasIinError = !isVisitorValid && !isTransportValid
            // For example, isVisitorValid false with isTransportValid true gives hasIinError
            // false, so neither visitor nor transport is marked; both false sets both errors.
            state.copy(
                isDateError = !isDateValid,
                isVisitorError = hasIinError,
                isTransportError = hasIinError,
                isDynamicFieldsFillError = !isDynamicFieldValid
            )
        }
    }
}
