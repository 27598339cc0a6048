/*
 * Packs year, month and dayOfMonth, in that order, into OnSetSelectedDate for onEvent, with no
 * range check or conversion.
 */
package ru.velrefen.modern.ui.screens.services.service_info

internal class ServiceInfoScreenServiceInfoScreenClosure4x2x1(
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        onEvent(ServiceInfoScreenEvent.OnSetSelectedDate(year, month, dayOfMonth))
    }

}
