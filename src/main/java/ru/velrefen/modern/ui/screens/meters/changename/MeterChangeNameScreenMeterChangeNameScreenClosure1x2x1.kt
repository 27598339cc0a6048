/*
 * Sends OnBackPressed to onEvent when invoked, just as the 1x1x1 closure does.
 */
package ru.velrefen.modern.ui.screens.meters.changename

internal class MeterChangeNameScreenMeterChangeNameScreenClosure1x2x1(
    private val onEvent: (MeterChangeNameScreenEvent) -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        onEvent(MeterChangeNameScreenEvent.OnBackPressed)
    }
}
