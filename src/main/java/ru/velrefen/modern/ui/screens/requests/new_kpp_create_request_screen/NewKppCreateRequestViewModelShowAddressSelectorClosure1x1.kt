/*
 * A reducer that makes the address selector Visible, turning the view model's selected address and
 * cached address list into configuration items through toConfigurationItem.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.domain.mappers.toConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class NewKppCreateRequestViewModelShowAddressSelectorClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return reduce.state.copy(
            addressSelectorState = AddressSelectorState.Visible(
                selectedItem = viewModel.selectedAddress?.toConfigurationItem(),
                configurationItemsList = viewModel.cachedAddressesForService?.map { it.toConfigurationItem() }
            )
        )
    }
}
