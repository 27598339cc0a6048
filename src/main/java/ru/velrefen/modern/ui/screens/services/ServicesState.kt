/*
 * Holds the services screen's UI state, with defaults describing a first load, and makes it
 * Parcelable by hand. writeToParcel and createFromParcel must stay in lockstep: fields go out and
 * come back in the same order. Each nullable selectedItem and currentServiceId is preceded by an
 * int flag (0 absent, 1 present), booleans travel as 0/1 ints, and the four sub-states are written
 * as Parcelables. Adding a field means changing both methods at the same position.
 */
package ru.velrefen.modern.ui.screens.services

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListState

data class ServicesState(
    val isLoading: Boolean = true,
    val selectedItem: ConfigurationItem? = null,
    val currentServiceId: Long? = null,
    val searchString: String? = "",
    val servicesListState: ServicesListState = ServicesListState.Loading,
    val addressState: AddressState = AddressState.Loading,
    val addressSelectorState: AddressSelectorState = AddressSelectorState.Gone,
    val showServiceCategory: Boolean = LocalSettingsHelper.isShowServiceSmallCategory,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isLoading) 1 else 0)
        // The flag tells the reader whether to call ConfigurationItem.CREATOR; a null item writes
        // only the single 0.
        if (selectedItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedItem.writeToParcel(out, flags)
        }

        if (currentServiceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(currentServiceId)
        }

        // Parcel.writeString accepts null, so a null searchString round-trips without a separate
        // flag.
        out.writeString(searchString)
        out.writeParcelable(servicesListState, flags)
        out.writeParcelable(addressState, flags)
        out.writeParcelable(addressSelectorState, flags)
        out.writeInt(if (showServiceCategory) 1 else 0)
        out.writeParcelable(errorDialogState, flags)
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ServicesState> {
        override fun createFromParcel(parcel: Parcel): ServicesState {
            // Kotlin evaluates arguments in written order, so this argument order is the read
            // order. Each readParcelable result is forced with !!, so a parcel holding null for a
            // sub-state throws here.
            return ServicesState(
                isLoading = parcel.readInt() != 0,
                selectedItem = when (parcel.readInt()) {
                    0 -> null
                    else -> ConfigurationItem.CREATOR.createFromParcel(parcel)
                },
                currentServiceId = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readLong()
                },
                searchString = parcel.readString(),
                servicesListState = parcel.readParcelable(
                    ServicesState::class.java.classLoader
                )!!,
                addressState = parcel.readParcelable(ServicesState::class.java.classLoader)!!,
                addressSelectorState = parcel.readParcelable(ServicesState::class.java.classLoader)!!,
                showServiceCategory = parcel.readInt() != 0,
                errorDialogState = parcel.readParcelable(ServicesState::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ServicesState>(size)
    }
}
