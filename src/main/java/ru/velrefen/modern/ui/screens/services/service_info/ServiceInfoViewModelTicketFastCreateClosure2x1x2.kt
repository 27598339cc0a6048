/*
 * Clears the waiting placeholder through an Orbit reduce. Unlike the 2x1x1x1 reducer, it leaves
 * the order button state as it was.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Stops the fast ticket creation loading. */
internal class ServiceInfoViewModelTicketFastCreateClosure2x1x2 :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            state.copy(
                showWaitingPlaceholder = false
            )
        }
    }
}
