/*
 * Lists the two user actions the calls history screen reports: hiding the error dialog and
 * pressing back.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory

public sealed interface CallsHistoryScreenEvent {
    public data object OnHideErrorDialog : CallsHistoryScreenEvent
    public data object OnBackPressed : CallsHistoryScreenEvent
}
