/*
 * Turns on the waiting placeholder through an Orbit reduce while fast ticket creation runs.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Marks the fast ticket creation as loading. */
internal class ServiceInfoViewModelTicketFastCreateClosure :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            // copy keeps every other state field, including the button state, unchanged.
            state.copy(
                showWaitingPlaceholder = true
            )
        }
    }
}
