/*
 * Reduces state so the address section shows the chosen configuration item as loaded, together
 * with the view model's cached list of configuration items.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal class MeterChangeNameScreenViewModelSetSelectedAddressClosure(
    private val selectedAddress: ConfigurationItem,
    private val model: MeterChangeNameScreenViewModel
) : suspend (SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) {
        syntax.reduce {
            // The copy keeps every other state field as it was and replaces only the address
            // state.
            state.copy(
                addressState = AddressState.Loaded(selectedAddress, model.cachedConfigurationItems),
            )
        }
    }
}
