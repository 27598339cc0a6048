/*
 * Parameterless function that asks onEvent to show the time slot selector through
 * OnShowTimeSlotSelector.
 */
package ru.velrefen.modern.ui.screens.services.service_info

internal class ServiceInfoScreenServiceInfoScreenClosure4x1x1(
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ServiceInfoScreenEvent.OnShowTimeSlotSelector)
    }

}
