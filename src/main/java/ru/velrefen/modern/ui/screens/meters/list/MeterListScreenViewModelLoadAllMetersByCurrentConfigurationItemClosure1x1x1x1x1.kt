/*
 * Maps the current state to a copy whose page says the selected address has no meters. It takes a
 * SimpleContext, does not suspend, and uses one shared instance for every call.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object MeterListScreenViewModelLoadAllMetersByCurrentConfigurationItemClosure1x1x1x1x1 :
    (SimpleContext<MeterListScreenState>) -> MeterListScreenState {

    override fun invoke(ctx: SimpleContext<MeterListScreenState>): MeterListScreenState {
        val state = ctx.state
            .copy(pageState = MeterListScreenPageState.NoMetersInSelectedAddress)

        return state
    }
}
