/*
 * Computes the next dashboard state, which opens the advertising bottom sheet filled with the
 * given advertiser and erid; the nested copy keeps the sheet's other fields.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class DashboardViewModelOnAdvertisingLabelClickClosure1x1(
    private val advertiser: String,
    private val erid: String,
) : (SimpleContext<DashboardState>) -> DashboardState {
    override fun invoke(context: SimpleContext<DashboardState>): DashboardState = context.state.copy(
        advertisingModalBottomSheetState = context.state.advertisingModalBottomSheetState.copy(
            isShown = true,
            advertiserName = advertiser,
            erid = erid,
        ),
    )
}
