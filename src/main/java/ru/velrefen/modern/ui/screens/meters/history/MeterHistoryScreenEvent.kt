/*
 * Lists the actions the meter history screen can raise; year expansion is toggled by year number,
 * and the error dialog may open without a message.
 */
package ru.velrefen.modern.ui.screens.meters.history

sealed interface MeterHistoryScreenEvent {
    data object OnBackPressed : MeterHistoryScreenEvent
    data class OnToggleYearExpansion(val year: Int) : MeterHistoryScreenEvent
    data object OnRefresh : MeterHistoryScreenEvent
    data class OnShowErrorDialog(val message: String? = null) : MeterHistoryScreenEvent
    data object OnCloseErrorDialog : MeterHistoryScreenEvent
}
