/*
 * Orbit intent body that sets the customer address fragment state, choosing by a build check
 * between hiding it and showing addresses held by the view model.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState

/**
 * The view model's fields are read inside reduce, so the addresses and selection are those current
 * when the reducer runs.
 */
internal class NewRequestViewModelInitialLoadingClosure2x2(
    private val viewModel: NewRequestViewModel
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            // The CityHome build hides the customer address block; other builds show the cached addresses.
            if (BuildConfigHelper.isCityHome()) {
                state.copy(
                    customerAddressFragmentState = CustomerAddressFragmentState.Gone
                )
            } else {
                // Loaded receives the cached address list for the service and the selected
                // address, in that order.
                state.copy(
                    customerAddressFragmentState = CustomerAddressFragmentState.Loaded(
                        viewModel.cachedAddressesForService,
                        viewModel.selectedAddress
                    )
                )
            }
        }
    }
}
