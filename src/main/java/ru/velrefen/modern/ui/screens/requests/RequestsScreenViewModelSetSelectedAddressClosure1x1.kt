/*
 * Reducer-shaped function that returns a copy of the screen state with the address marked Loaded,
 * filled from the view model's selected configuration item and cached item list.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class RequestsScreenViewModelSetSelectedAddressClosure1x1(
    private val model: RequestsScreenViewModel
) : (SimpleContext<RequestsScreenState>) -> RequestsScreenState {

    override fun invoke(context: SimpleContext<RequestsScreenState>): RequestsScreenState = context.state.copy(
        addressState = AddressState.Loaded(
            selectedItem = model.selectedConfigurationItem,
            configurationItemsList = model.cachedConfigurationItems
        )
    )
}
