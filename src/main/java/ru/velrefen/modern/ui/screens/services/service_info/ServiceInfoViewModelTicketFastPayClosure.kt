/*
 * Turns on the waiting placeholder before fast payment starts. The reduce copies the current
 * state, so only that flag changes.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Marks the fast ticket as loading before the payment. */
internal class ServiceInfoViewModelTicketFastPayClosure :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            state.copy(
                showWaitingPlaceholder = true
            )
        }
    }
}
