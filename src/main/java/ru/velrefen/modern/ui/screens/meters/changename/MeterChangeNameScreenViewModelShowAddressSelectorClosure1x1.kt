/*
 * Reducer that returns a state copy with the address selector made visible. The selector is
 * prefilled with the view model's selected configuration item and its cached item list.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class MeterChangeNameScreenViewModelShowAddressSelectorClosure1x1(
    private val model: MeterChangeNameScreenViewModel
) : (SimpleContext<MeterChangeNameScreenState>) -> MeterChangeNameScreenState {

    override fun invoke(context: SimpleContext<MeterChangeNameScreenState>): MeterChangeNameScreenState {
        // Both values are read from the view model when the reducer runs, not from the current
        // state.
        return context.state.copy(
            addressSelectorState = AddressSelectorState.Visible(
                selectedItem = model.selectedConfigurationItem,
                configurationItemsList = model.cachedConfigurationItems
            )
        )
    }
}
