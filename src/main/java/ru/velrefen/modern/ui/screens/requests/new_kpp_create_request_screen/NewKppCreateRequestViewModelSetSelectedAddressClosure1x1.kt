/*
 * A reducer that sets the customer address block to the Loaded state, pairing the view model's
 * cachedAddressesForService with the address that was passed in at construction.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState

/**
 * selectedAddress may be null; the Loaded state then carries no selection.
 */
internal class NewKppCreateRequestViewModelSetSelectedAddressClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel,
    private val selectedAddress: AddressForService?
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // Any earlier customerAddressFragmentState is replaced outright, and the address list is
        // read from the view model's cache when reduce runs.
        return reduce.state.copy(
            customerAddressFragmentState = CustomerAddressFragmentState.Loaded(
                addresses = viewModel.cachedAddressesForService,
                selectedAddress = selectedAddress
            )
        )
    }
}
