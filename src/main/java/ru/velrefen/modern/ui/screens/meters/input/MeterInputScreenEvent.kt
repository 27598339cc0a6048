/*
 * Lists the meter input screen's user actions: back, refresh, per-entry value edits, storing
 * values and closing the error and result dialogs.
 */
package ru.velrefen.modern.ui.screens.meters.input

sealed interface MeterInputScreenEvent {
    data object OnBackPressed : MeterInputScreenEvent
    data object OnRefresh : MeterInputScreenEvent
    /**
     * index picks the list entry, and newValue is the raw entered text, still unparsed.
     */
    data class OnPrimaryValueChange(val index: Int, val newValue: String) : MeterInputScreenEvent
    data class OnSecondaryValueChange(val index: Int, val newValue: String) : MeterInputScreenEvent
    data object OnCloseErrorDialog : MeterInputScreenEvent
    data object OnStoreMeterValues : MeterInputScreenEvent
    data object OnStoreBigMeterValues : MeterInputScreenEvent
    data object OnHideNewValueSuccessSendDialog : MeterInputScreenEvent
    data object OnHideNewValueTooBigDialog : MeterInputScreenEvent
}
