/*
 * Reducer that marks the customer address fragment as loaded, pairing the view model's cached
 * address list with the address chosen at construction.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState

internal class NewRequestViewModelSetSelectedAddressClosure1x1(
    private val viewModel: NewRequestViewModel,
    private val selectedAddress: AddressForService?
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        // The address list is read from the view model when the reducer runs, while
        // selectedAddress, which may be null, is the value captured earlier.
        return context.state.copy(
            customerAddressFragmentState = CustomerAddressFragmentState.Loaded(
                addresses = viewModel.cachedAddressesForService,
                selectedAddress = selectedAddress
            )
        )
    }
}
