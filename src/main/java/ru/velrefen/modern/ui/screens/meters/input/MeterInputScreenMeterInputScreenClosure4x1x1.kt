/*
 * Turns a refresh request into an OnRefresh event sent to the captured screen handler.
 */
package ru.velrefen.modern.ui.screens.meters.input

internal class MeterInputScreenMeterInputScreenClosure4x1x1(
    private val onEvent: (MeterInputScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(MeterInputScreenEvent.OnRefresh)
    }
}
