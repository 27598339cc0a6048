/*
 * Sets the address state to Loaded with the chosen address and the view model's cached
 * configuration items.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class MeterListScreenViewModelSetSelectedAddressClosure(
    private val selectedAddress: ConfigurationItem,
    private val viewModel: MeterListScreenViewModel
) : suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        syntax.reduce {
            // The address comes from the constructor, while the item list is read from the view
            // model when the reduce runs.
            state.copy(
                addressState = AddressState.Loaded(
                    selectedAddress,
                    viewModel.cachedConfigurationItems
                )
            )
        }
    }
}
