/*
 * Returns a state whose address state is Loaded with the view model's selected item and cached
 * items.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class MeterListScreenViewModelOnAddressesLoadedClosure1x1x1(
    private val viewModel: MeterListScreenViewModel
) : (SimpleContext<MeterListScreenState>) -> MeterListScreenState {

    override fun invoke(ctx: SimpleContext<MeterListScreenState>): MeterListScreenState {
        // Both values are read from the view model at call time, not at construction.
        return ctx.state.copy(
            addressState = AddressState.Loaded(
                viewModel.selectedConfigurationItem,
                viewModel.cachedConfigurationItems
            )
        )
    }
}
