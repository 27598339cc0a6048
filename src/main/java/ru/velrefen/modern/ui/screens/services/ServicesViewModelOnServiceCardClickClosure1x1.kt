/*
 * Puts the services list into its loading state as one Orbit reduce step, written as a suspending
 * function object that receives the syntax it runs on.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListState

internal class ServicesViewModelOnServiceCardClickClosure1x1 :
    suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // The copy starts from the current state, so every other field keeps its value.
            state.copy(servicesListState = ServicesListState.Loading)
        }
    }
}
