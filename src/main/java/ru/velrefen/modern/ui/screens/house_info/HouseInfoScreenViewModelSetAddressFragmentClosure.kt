/*
 * Suspend function object for Orbit that marks the address fragment as Loaded. It takes the
 * selected item at construction and pairs it with the view model's cached configuration list.
 */
package ru.velrefen.modern.ui.screens.house_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class HouseInfoScreenViewModelSetAddressFragmentClosure(
    private val selectedConfigurationItem: ConfigurationItem,
    private val viewModel: HouseInfoScreenViewModel
) : suspend (SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                addressState = AddressState.Loaded(
                    selectedItem = selectedConfigurationItem,
                    configurationItemsList = viewModel.cachedConfigurationItemsList
                )
            )
        }
    }
}
