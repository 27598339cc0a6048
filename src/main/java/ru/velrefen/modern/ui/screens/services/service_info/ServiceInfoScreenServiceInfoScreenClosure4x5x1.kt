/*
 * Each call emits OnDebtPayClicked to the onEvent callback passed in at construction.
 */
package ru.velrefen.modern.ui.screens.services.service_info

internal class ServiceInfoScreenServiceInfoScreenClosure4x5x1(
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ServiceInfoScreenEvent.OnDebtPayClicked)
    }

}
