/*
 * Stateless reducer that returns a copy of the current screen state with only the waiting
 * placeholder turned off; one object instance serves every call.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object MeterInputScreenViewModelOnSendMeterSuccessClosure1x1 :
    (SimpleContext<MeterInputScreenState>) -> MeterInputScreenState {

    override fun invoke(context: SimpleContext<MeterInputScreenState>): MeterInputScreenState =
        context.state.copy(
            showWaitingPlaceholder = false,
        )
}
