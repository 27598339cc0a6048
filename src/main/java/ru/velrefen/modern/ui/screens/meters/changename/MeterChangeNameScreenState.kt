/*
 * Screen state that can be put in a Parcel, holding the meter list with the page, address, address
 * selector and error dialog states.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

@Parcelize
data class MeterChangeNameScreenState(
    val meterList: List<Meter> = emptyList(),
    val pageState: PageState = PageState.Loading,
    val addressState: AddressState = AddressState.Loading,
    val addressSelectorState: AddressSelectorState = AddressSelectorState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
