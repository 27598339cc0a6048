/*
 * Turns a back press into an OnBackPressed event sent to the captured screen handler.
 */
package ru.velrefen.modern.ui.screens.meters.input

internal class MeterInputScreenMeterInputScreenClosure1x1x1(
    private val onEvent: (MeterInputScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(MeterInputScreenEvent.OnBackPressed)
    }
}
