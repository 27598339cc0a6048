/*
 * Reduces the services state so its address section shows the given address as selected, with the
 * view model's cached configuration items as the list. Only addressState is replaced; every other
 * field keeps its value through copy.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class ServicesViewModelSetSelectedAddressClosure(
    private val selectedAddress: ConfigurationItem,
    private val viewModel: ServicesViewModel
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            state.copy(
                addressState = AddressState.Loaded(selectedAddress, viewModel.cachedConfigurationItems)
            )
        }
    }
}
