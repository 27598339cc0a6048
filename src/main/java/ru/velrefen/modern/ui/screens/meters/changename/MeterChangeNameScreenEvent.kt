/*
 * Defines the closed set of events that the meter name change screen handles. A `when` over this
 * sealed interface can cover every case without an else branch.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.models_old.ConfigurationItem

sealed interface MeterChangeNameScreenEvent {
    data object OnBackPressed : MeterChangeNameScreenEvent
    data object OnShowAddressSelector : MeterChangeNameScreenEvent
    data object OnHideAddressSelector : MeterChangeNameScreenEvent
    data object OnRefresh : MeterChangeNameScreenEvent

    data class OnSetSelectedAddress(val configurationItem: ConfigurationItem) :
        MeterChangeNameScreenEvent

    /**
     * Bundles the target meter, the new name and the snackbar message into one event.
     */
    data class OnSaveChangedName(
        val meter: Meter,
        val changedName: String,
        val snackBarText: String
    ) : MeterChangeNameScreenEvent

    data object OnCloseErrorDialog : MeterChangeNameScreenEvent
}
