/*
 * Sends the OnRefresh event to the captured onEvent handler each time it is invoked.
 */
package ru.velrefen.modern.ui.screens.meters.changename

internal class MeterChangeNameScreenMeterChangeNameScreenClosure5x1x1(
    private val onEvent: (MeterChangeNameScreenEvent) -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        onEvent(MeterChangeNameScreenEvent.OnRefresh)
    }
}
