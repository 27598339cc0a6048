/*
 * Reducer that returns the current services state with the address selector made visible. The view
 * model's selected configuration item is preselected among its cached items, both read when the
 * reducer runs.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class ServicesViewModelShowAddressSelectorClosure1x1(private val viewModel: ServicesViewModel) :
    (SimpleContext<ServicesState>) -> ServicesState {
    override fun invoke(context: SimpleContext<ServicesState>): ServicesState {
        return context.state.copy(
            addressSelectorState = AddressSelectorState.Visible(
                viewModel.selectedConfigurationItem, viewModel.cachedConfigurationItems
            )
        )
    }
}
