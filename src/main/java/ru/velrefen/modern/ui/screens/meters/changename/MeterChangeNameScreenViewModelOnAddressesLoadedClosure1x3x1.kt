/*
 * Reducer that sets the address selector to Loaded using the view model's selected configuration
 * item and its cached list. It reads these view model fields only when invoked, so they must be
 * filled in before this reducer runs.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class MeterChangeNameScreenViewModelOnAddressesLoadedClosure1x3x1(
    private val viewModel: MeterChangeNameScreenViewModel
) : (SimpleContext<MeterChangeNameScreenState>) -> MeterChangeNameScreenState {

    override fun invoke(context: SimpleContext<MeterChangeNameScreenState>): MeterChangeNameScreenState =
        context.state.copy(
            addressState = AddressState.Loaded(
                viewModel.selectedConfigurationItem,
                viewModel.cachedConfigurationItems
            )
        )
}
