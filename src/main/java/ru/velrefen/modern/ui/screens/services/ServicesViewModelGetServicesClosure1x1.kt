/*
 * Puts the services list into its error state in one Orbit reduce step.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListState

internal class ServicesViewModelGetServicesClosure1x1 :
    suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // copy changes only servicesListState, so isLoading and the other fields keep their
            // values.
            state.copy(servicesListState = ServicesListState.Error)
        }
    }
}
