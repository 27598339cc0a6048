/*
 * Makes the address selector Visible in the returned state, filled with the view model's selected
 * item and cached items.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class MeterListScreenViewModelShowAddressSelectorClosure1x1(
    private val viewModel: MeterListScreenViewModel
) : (SimpleContext<MeterListScreenState>) -> MeterListScreenState {

    override fun invoke(ctx: SimpleContext<MeterListScreenState>): MeterListScreenState {
        // Both are read when this runs, so the selector shows current values.
        return ctx.state.copy(
            addressSelectorState = AddressSelectorState.Visible(
                viewModel.selectedConfigurationItem,
                viewModel.cachedConfigurationItems
            )
        )
    }
}
