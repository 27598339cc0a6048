/*
 * Forwards each URL string it receives to onEvent inside OnLinkedButtonClicked, without checking
 * or changing it.
 */
package ru.velrefen.modern.ui.screens.services.service_info

internal class ServiceInfoScreenServiceInfoScreenClosure2x4x1(
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(url: String) {
        onEvent(ServiceInfoScreenEvent.OnLinkedButtonClicked(url))
    }

}
