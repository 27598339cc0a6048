/*
 * The closed set of actions the meter list screen sends to its handler: objects for plain signals,
 * and data classes for actions that carry a value such as an address, meter id, chip index, search
 * text or meter state.
 */
package ru.velrefen.modern.ui.screens.meters.list

import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState

sealed interface MeterListScreenEvent {
    data object OnRefresh : MeterListScreenEvent
    data class OnSetSelectedAddress(val selectedAddress: ConfigurationItem) : MeterListScreenEvent
    data object OnShowAddressSelector : MeterListScreenEvent
    data object OnHideAddressSelector : MeterListScreenEvent
    data object OnCloseErrorDialog : MeterListScreenEvent
    data object OnHideMoeErrorDialog : MeterListScreenEvent
    data object OnHideServiceNotAvailableAtSelectedAddressDialog : MeterListScreenEvent
    /**
     * MeterListFragment sends this from the header's rename button; it names no meter.
     */
    data object OnMeterChangeNameButtonClick : MeterListScreenEvent
    data class OnMeterHistoryButtonClick(val meterId: Long) : MeterListScreenEvent
    data class OnFilterChipClick(val clickedIndex: Int) : MeterListScreenEvent
    data object OnToggleFlashlight : MeterListScreenEvent
    data object OnSendUserVerificationRequestButtonClicked : MeterListScreenEvent
    /**
     * MeterListFragment sends this from the search bar's change callback with the new text.
     */
    data class OnChangeSearchString(val searchString: String) : MeterListScreenEvent
    data class OnMeterInputValuesButtonClick(
        val meterInfoState: MeterInfoState,
        val monthFormattedFullName: String,
    ) : MeterListScreenEvent
    data class OnMeterRequestVerificationButtonClick(val meterInfoState: MeterInfoState) : MeterListScreenEvent
}
