/*
 * Wraps each counter value it gets in OnProductValueCounterChanged and hands it to onEvent
 * unchanged, so 3 becomes OnProductValueCounterChanged(3).
 */
package ru.velrefen.modern.ui.screens.services.service_info

internal class ServiceInfoScreenServiceInfoScreenClosure2x2x1(
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        onEvent(ServiceInfoScreenEvent.OnProductValueCounterChanged(count))
    }

}
