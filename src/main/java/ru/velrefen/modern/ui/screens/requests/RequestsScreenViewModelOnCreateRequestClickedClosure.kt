/*
 * Orbit intent body that posts a one-off side effect asking the screen to navigate to new-request
 * creation for the given configuration item, without changing state.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestsScreenViewModelOnCreateRequestClickedClosure(
    private val configurationItemId: Long
) : suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        // The service id 6 and the system service name are fixed here; only configurationItemId
        // varies between calls.
        syntax.postSideEffect(
            RequestsScreenSideEffect.NavigateToNewRequest(
                serviceId = 6,
                systemServiceName = "common_questions",
                configurationItemId = configurationItemId,
            )
        )
    }
}
