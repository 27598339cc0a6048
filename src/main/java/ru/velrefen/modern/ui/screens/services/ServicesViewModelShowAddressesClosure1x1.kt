/*
 * Reducer that returns the current services state with the address section set to Loaded. It uses
 * the view model's selected configuration item and cached item list as they are when it runs.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class ServicesViewModelShowAddressesClosure1x1(private val viewModel: ServicesViewModel) :
    (SimpleContext<ServicesState>) -> ServicesState {
    override fun invoke(context: SimpleContext<ServicesState>): ServicesState {
        return context.state.copy(
            addressState = AddressState.Loaded(
                viewModel.selectedConfigurationItem, viewModel.cachedConfigurationItems
            )
        )
    }
}
