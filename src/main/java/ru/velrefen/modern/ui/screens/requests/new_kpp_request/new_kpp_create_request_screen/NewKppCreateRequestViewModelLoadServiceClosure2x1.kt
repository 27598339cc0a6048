/*
 * Wraps one Orbit reduce step as a suspend function object that captures a service and the view
 * model. It builds no state itself and reads nothing from the current state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.models.Service

internal class NewKppCreateRequestViewModelLoadServiceClosure2x1(
    private val service: Service?,
    private val model: NewKppCreateRequestViewModel
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // A new reducer object is built on each call from the same two captured values and handed
        // to Orbit's reduce.
        syntax.reduce(NewKppCreateRequestViewModelLoadServiceClosure2x1x1(service, model))
    }
}
