/*
 * Lists every user action the service info screen can report. Actions with no payload are data
 * objects, and actions that carry values are data classes.
 */
package ru.velrefen.modern.ui.screens.services.service_info

/**
 * Because the interface is sealed, a `when` over these events can be exhaustive without an `else`
 * branch, so adding an event forces every such `when` to handle it.
 */
sealed interface ServiceInfoScreenEvent {
    data object OnBackPressed : ServiceInfoScreenEvent
    data class OnContractOfferClicked(val title: String) : ServiceInfoScreenEvent
    data class OnProductValueCounterChanged(val itemsCount: Int) : ServiceInfoScreenEvent
    data object OnShowTimeSlotSelector : ServiceInfoScreenEvent
    data class OnSetSelectedDate(val year: Int, val month: Int, val day: Int) : ServiceInfoScreenEvent
    data class OnTimeSelected(val timeSlot: String) : ServiceInfoScreenEvent
    data object OnHideTimeSlotSelector : ServiceInfoScreenEvent
    data object OnHideErrorDialog : ServiceInfoScreenEvent
    data object OnHideSuccessDialog : ServiceInfoScreenEvent
    data class OnCreateRequestClicked(val itemsCount: Int) : ServiceInfoScreenEvent
    data object OnNavigateToRequest : ServiceInfoScreenEvent
    /**
     * The list is nullable, so handlers must cope with a missing list as well as an empty one.
     */
    data class OnImageClicked(val imageUrlList: List<String>?) : ServiceInfoScreenEvent
    data object OnSuccessPayment : ServiceInfoScreenEvent
    data class OnLinkedButtonClicked(val url: String) : ServiceInfoScreenEvent
    data object OnDebtPayClicked : ServiceInfoScreenEvent
}
