/*
 * Zero-argument function that emits OnBackPressed through the stored onEvent callback every time
 * it runs.
 */
package ru.velrefen.modern.ui.screens.services.service_info

internal class ServiceInfoScreenServiceInfoScreenClosure1x2x1(
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ServiceInfoScreenEvent.OnBackPressed)
    }

}
