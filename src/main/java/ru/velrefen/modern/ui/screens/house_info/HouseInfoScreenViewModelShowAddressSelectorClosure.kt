/*
 * Suspend function object for Orbit that shows the address selector. It holds the chosen item and
 * the list of options from construction and writes both into a Visible selector state.
 */
package ru.velrefen.modern.ui.screens.house_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

internal class HouseInfoScreenViewModelShowAddressSelectorClosure(
    private val selectedItem: ConfigurationItem,
    private val configurationItemsList: List<ConfigurationItem>
) : suspend (SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) {
        syntax.reduce {
            // copy changes only addressSelectorState, so the address fragment, house info and
            // error dialog states stay as they are.
            state.copy(
                addressSelectorState = AddressSelectorState.Visible(
                    selectedItem = selectedItem,
                    configurationItemsList = configurationItemsList
                )
            )
        }
    }
}
