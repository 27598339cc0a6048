/*
 * Orbit intent block, built around one MeterInfo, that copies that meter's id, name, number, type
 * icon and unit name into a Loaded meter label and stores it in the screen state. Only
 * meterLabelState is replaced; pageState and the error dialog are left untouched, so the page
 * status is set elsewhere.
 */
package ru.velrefen.modern.ui.screens.meters.history

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.modern.ui.screens.meters.common.MeterShortInfoState
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState

internal class MeterHistoryScreenViewModelSetMeterInfoStateClosure(
    private val meterInfo: MeterInfo
) : suspend (SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<MeterHistoryScreenState, MeterHistoryScreenSideEffect>) {
        syntax.reduce {
            // When the meter type has no icon, the image resource id becomes 0, which Android
            // treats as no resource, instead of null.
            val meterLabelState = MeterLabelState.Loaded(
                meterShortInfoState = MeterShortInfoState(
                    meterId = meterInfo.meter.id,
                    meterName = meterInfo.meter.meterName,
                    meterNumber = meterInfo.meter.number,
                    meterImageResId = meterInfo.meter.meterType.iconRes ?: 0,
                    meterUnitResId = meterInfo.meter.meterUnit.nameRes
                )
            )
            state.copy(meterLabelState = meterLabelState)
        }
    }
}
