/*
 * On each call, forwards ServiceInfoScreenEvent.OnBackPressed to the onEvent callback given at
 * construction.
 */
package ru.velrefen.modern.ui.screens.services.service_info

internal class ServiceInfoScreenServiceInfoScreenClosure1x1x1(
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ServiceInfoScreenEvent.OnBackPressed)
    }

}
