/*
 * Builds a copy of the current state with addressState set to Loading, without a suspend call.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal object ServicesViewModelLoadAddressesClosure1x1 :
    (SimpleContext<ServicesState>) -> ServicesState {
    /**
     * This has the shape of the lambda that reduce takes: it only returns the new state.
     */
    override fun invoke(context: SimpleContext<ServicesState>): ServicesState {
        return context.state.copy(addressState = AddressState.Loading)
    }
}
