/*
 * Reducer that opens the address selector, converting the view model's selected address and cached
 * addresses to configuration items at the moment it runs.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.mappers.toConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class NewRequestViewModelShowAddressSelectorClosure1x1(
    private val viewModel: NewRequestViewModel
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        // No selected address gives a null selectedItem, and no cached list gives a null item list
        // rather than an empty one.
        return context.state.copy(
            addressSelectorState = AddressSelectorState.Visible(
                selectedItem = viewModel.selectedAddress?.toConfigurationItem(),
                configurationItemsList = viewModel.cachedAddressesForService?.map { it.toConfigurationItem() }
            )
        )
    }
}
