/*
 * Supplies a reducer that returns a copy of the screen state with the address selector set to Gone
 * and every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

/**
 * Holds no state, so one shared instance serves every reduce call.
 */
internal object MeterChangeNameScreenViewModelHideAddressSelectorClosure1x1 :
    (SimpleContext<MeterChangeNameScreenState>) -> MeterChangeNameScreenState {
    override fun invoke(reduceContext: SimpleContext<MeterChangeNameScreenState>): MeterChangeNameScreenState {
        return reduceContext.state.copy(
            addressSelectorState = AddressSelectorState.Gone,
        )
    }
}
