/*
 * Wraps a request id in a suspend function object that, when run as an Orbit intent body, posts a
 * side effect telling the screen to open that request.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ServiceInfoViewModelNavigateToRequestClosure1x1(
    private val requestId: Long
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.postSideEffect(
            ServiceInfoSideEffect.NavigateToRequestScreen(requestId)
        )
    }
}
