/*
 * Restores a saved screen state as one Orbit reduce step: the snapshot passed in at construction
 * supplies the fields that replace those of the current state when the step runs.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ServicesViewModelOnServiceCardClickClosure1x2x1(
    private val cachedServicesState: ServicesState
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // Six fields come from the snapshot. Any other ServicesState field keeps its current
            // value, because the copy starts from state rather than from cachedServicesState.
            state.copy(
                isLoading = cachedServicesState.isLoading,
                selectedItem = cachedServicesState.selectedItem,
                currentServiceId = cachedServicesState.currentServiceId,
                searchString = cachedServicesState.searchString,
                servicesListState = cachedServicesState.servicesListState,
                addressState = cachedServicesState.addressState
            )
        }
    }
}
