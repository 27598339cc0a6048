package ru.velrefen.modern.ui.screens.meters.history

import ru.velrefen.domain.model.meters.MeterValue

// Yields the year of the next item when the settlement year changes between two adjacent items.
internal class MeterHistoryScreenViewModelLoadMeterHistoryClosure2x2 : suspend (Any?, Any?) -> Int? {
    override suspend fun invoke(before: Any?, after: Any?): Int? {
        val lastYear = (before as? MeterValue)?.settlementPeriod?.year
        val forthYear = (after as? MeterValue)?.settlementPeriod?.year

        // Null on either side counts as no header for the first item only when the next year
        // exists. For example, years 2023 then 2024 yield 2024, and 2024 then 2024 yield null.
        return if (lastYear != forthYear && forthYear != null) {
            forthYear
        } else {
            null
        }
    }
}
