/*
 * Puts the screen into its initial loading state in one Orbit reduce step.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListState

internal class ServicesViewModelInitClosure :
    suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // Both fields change in one copy, so observers get a single new state and never see
            // the loading flag without the Loading list state, or the reverse.
            state.copy(
                isLoading = true,
                servicesListState = ServicesListState.Loading,
            )
        }
    }
}
