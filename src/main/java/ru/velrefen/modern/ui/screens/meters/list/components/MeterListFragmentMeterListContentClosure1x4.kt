/*
 * Gets a meter's meterId from its MeterInfoState as an untyped value, so each meter is known by
 * its id rather than its position.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState

internal object MeterListFragmentMeterListContentClosure1x4 : (MeterInfoState) -> Any {
    override fun invoke(meterInfoState: MeterInfoState): Any {
        return meterInfoState.meterId
    }
}
