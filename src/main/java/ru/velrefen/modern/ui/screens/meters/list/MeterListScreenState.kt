/*
 * Holds the meter list screen's UI state as one immutable value and lets Android save and restore
 * it through a Parcel. Each field defaults to a Loading or Gone variant, so a default instance is
 * a screen that is still loading with no dialogs open. writeToParcel writes two booleans as ints
 * and then seven nested Parcelables. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in the same order and casts each to its declared type.
 */
package ru.velrefen.modern.ui.screens.meters.list

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.components.moe.MoeInfoDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

data class MeterListScreenState(
    val isUserVerified: Boolean = false,
    val isNeedShowNothingFoundPlaceholder: Boolean = false,

    val metersFilterChipsState: FilterChipsState = FilterChipsState.Loading,
    val pageState: MeterListScreenPageState = MeterListScreenPageState.Loading,
    val addressState: AddressState = AddressState.Loading,
    val addressSelectorState: AddressSelectorState = AddressSelectorState.Gone,
    val moeInfoDialogState: MoeInfoDialogState = MoeInfoDialogState.Gone,
    val serviceNotAvailableDialogState: DialogState = DialogState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly; a swapped pair would make a cast throw
     * ClassCastException or put values in the wrong fields. Each nested read uses this class's
     * class loader to resolve the stored types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable<Parcelable>(MeterListScreenState::class.java.classLoader) as FilterChipsState,
        parcel.readParcelable<Parcelable>(MeterListScreenState::class.java.classLoader) as MeterListScreenPageState,
        parcel.readParcelable<Parcelable>(MeterListScreenState::class.java.classLoader) as AddressState,
        parcel.readParcelable<Parcelable>(MeterListScreenState::class.java.classLoader) as AddressSelectorState,
        parcel.readParcelable<Parcelable>(MeterListScreenState::class.java.classLoader) as MoeInfoDialogState,
        parcel.readParcelable<Parcelable>(MeterListScreenState::class.java.classLoader) as DialogState,
        parcel.readParcelable<Parcelable>(MeterListScreenState::class.java.classLoader) as ErrorDialogState,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 and read back as nonzero-means-true, so true is written as
        // 1 and restored as true.
        parcel.writeInt(if (isUserVerified) 1 else 0)
        parcel.writeInt(if (isNeedShowNothingFoundPlaceholder) 1 else 0)
        // Each nested state is cast to Parcelable before writing, and the cast throws if the
        // current variant does not implement Parcelable.
        parcel.writeParcelable(metersFilterChipsState as Parcelable, flags)
        parcel.writeParcelable(pageState as Parcelable, flags)
        parcel.writeParcelable(addressState as Parcelable, flags)
        parcel.writeParcelable(addressSelectorState as Parcelable, flags)
        parcel.writeParcelable(moeInfoDialogState as Parcelable, flags)
        parcel.writeParcelable(serviceNotAvailableDialogState as Parcelable, flags)
        parcel.writeParcelable(errorDialogState as Parcelable, flags)
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Because the companion object is named CREATOR, it becomes the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<MeterListScreenState> {
        override fun createFromParcel(parcel: Parcel): MeterListScreenState {
            return MeterListScreenState(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<MeterListScreenState?> {
            return arrayOfNulls(size)
        }
    }
}
