/*
 * Implements an Orbit intent body as a suspend function object that moves the screen's state into
 * its loading phase.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState

internal class ServiceInfoViewModelInitialLoadingClosure1x1 :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            // Only serviceState changes, and copy carries every other field of the current state
            // over as it is.
            state.copy(
                serviceState = ServiceState.Loading
            )
        }
    }
}
