/*
 * Keeps the house-info screen's state (error dialog, address selector, address and house info
 * section) and writes it to and from a Parcel by hand. writeToParcel stores the four parts in a
 * fixed order, and Creator reads them back in that same order, so the two lists must change
 * together.
 */
package ru.velrefen.modern.ui.screens.house_info

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.house_info.components.HouseInfoFragmentState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

data class HouseInfoScreenState(
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val addressSelectorState: AddressSelectorState = AddressSelectorState.Gone,
    val addressState: AddressState = AddressState.Loading,
    val houseInfoFragmentState: HouseInfoFragmentState = HouseInfoFragmentState.Loading,
) : BaseComposeScreenState, Parcelable {

    /**
     * Each read uses this class's class loader and casts the result to the field's type, so a
     * mismatched entry throws ClassCastException.
     */
    class Creator : Parcelable.Creator<HouseInfoScreenState> {
        override fun createFromParcel(
            parcel: Parcel,
        ) = HouseInfoScreenState(
            parcel.readParcelable<Parcelable>(HouseInfoScreenState::class.java.classLoader) as ErrorDialogState,
            parcel.readParcelable<Parcelable>(HouseInfoScreenState::class.java.classLoader) as AddressSelectorState,
            parcel.readParcelable<Parcelable>(HouseInfoScreenState::class.java.classLoader) as AddressState,
            parcel.readParcelable<Parcelable>(HouseInfoScreenState::class.java.classLoader) as HouseInfoFragmentState
        )

        override fun newArray(size: Int) = arrayOfNulls<HouseInfoScreenState>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseInfoScreenState> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = with(parcel) {
        // The cast throws ClassCastException if a state value does not implement Parcelable.
        writeParcelable(errorDialogState as Parcelable, flags)
        writeParcelable(addressSelectorState as Parcelable, flags)
        writeParcelable(addressState as Parcelable, flags)
        writeParcelable(houseInfoFragmentState as Parcelable, flags)
    }
}
