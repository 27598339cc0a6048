/*
 * Wraps the screen's event callback as a no-argument action that sends OnBackPressed whenever
 * invoked.
 */
package ru.velrefen.modern.ui.screens.meters.history

internal class MeterHistoryScreenMeterHistoryScreenClosure2x1x1(
    private val onEvent: (MeterHistoryScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(MeterHistoryScreenEvent.OnBackPressed)
    }
}
