/*
 * Wraps its integer argument in OnCreateRequestClicked, keeping the same value, and passes it to
 * onEvent.
 */
package ru.velrefen.modern.ui.screens.services.service_info

internal class ServiceInfoScreenServiceInfoScreenClosure2x1x1(
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(value))
    }

}
