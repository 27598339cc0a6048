/*
 * Builds the next state for the new KPP request screen from the view model's cached data and an
 * optional service, as a reducer that Orbit calls with the current state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState

internal class NewKppCreateRequestViewModelShowScreenAndInitRequestWithDynamicFieldsClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel,
    private val service: Service?,
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(
        reduce: SimpleContext<NewKppCreateRequestState>,
    ): NewKppCreateRequestState {
        // Only the listed fields change; all others carry over from the current state. The address
        // fragment becomes Loaded with the view model's cached addresses and current selection,
        // read at the moment the reducer runs. A null service switches all three pass flags off,
        // e.g. service == null gives isReusablePassAllowed = false.
        return reduce.state.copy(
            customerAddressFragmentState = CustomerAddressFragmentState.Loaded(
                addresses = viewModel.cachedAddressesForService,
                selectedAddress = viewModel.selectedAddress,
            ),
            isReusablePassAllowed = service?.isReusablePassAllowed ?: false,
            isCarPassAllowed = service?.isCarPassAllowed ?: false,
            isNewPassNotificationToGuestEnabled = service?.isNewPassNotificationToGuestEnable ?: false,
            dynamicFieldsList = viewModel.dynamicFieldList,
        )
    }
}
