/*
 * Plain reducer function, not a suspend intent body, that returns a new state whose address
 * section is AddressState.Loaded, filled from the view model's cached configuration items and its
 * current selection.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class RequestsScreenViewModelOnAddressesLoadedClosure1x1x1(
    private val viewModel: RequestsScreenViewModel
) : (SimpleContext<RequestsScreenState>) -> RequestsScreenState {

    override fun invoke(
        context: SimpleContext<RequestsScreenState>
    ): RequestsScreenState {
        // Both values are read from the view model when the reducer runs, so they must be set
        // before it is invoked.
        return context.state.copy(
            addressState = AddressState.Loaded(
                selectedItem = viewModel.selectedConfigurationItem,
                configurationItemsList = viewModel.cachedConfigurationItems,
            )
        )
    }
}
