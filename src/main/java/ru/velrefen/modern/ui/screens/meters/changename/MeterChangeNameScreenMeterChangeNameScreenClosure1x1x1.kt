/*
 * A callback with no arguments that sends OnBackPressed to the captured onEvent handler.
 */
package ru.velrefen.modern.ui.screens.meters.changename

internal class MeterChangeNameScreenMeterChangeNameScreenClosure1x1x1(
    private val onEvent: (MeterChangeNameScreenEvent) -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        onEvent(MeterChangeNameScreenEvent.OnBackPressed)
    }
}
