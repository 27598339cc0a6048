/*
 * Suspend mapping that returns each MeterValue unchanged and only widens its static type to Any.
 */
package ru.velrefen.modern.ui.screens.meters.history

import ru.velrefen.domain.model.meters.MeterValue

internal class MeterHistoryScreenViewModelLoadMeterHistoryClosure2x1 : suspend (MeterValue) -> Any {
    override suspend fun invoke(value: MeterValue): Any {
        return value
    }
}
