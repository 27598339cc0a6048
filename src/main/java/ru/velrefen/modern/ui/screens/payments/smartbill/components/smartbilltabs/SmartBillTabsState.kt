/*
 * Holds whether the smart bill tabs are loading, along with the filter chip state, and parcels
 * both by hand. The flag is written as an int and the chip state as a nested Parcelable.
 * createFromParcel reads them in that same order.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

/**
 * The defaults start in the loading state, so a fresh instance shows loading until a copy replaces
 * it.
 */
data class SmartBillTabsState(
    val isLoading: Boolean = true,
    val chipsState: FilterChipsState = FilterChipsState.Loading
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        // writeParcelable records the chip state's concrete class, so reading it needs a class
        // loader that can find that class.
        parcel.writeParcelable(chipsState, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartBillTabsState> =
            object : Parcelable.Creator<SmartBillTabsState> {
                // The read order mirrors writeToParcel, and the forced non-null throws if the
                // parcel held a null chip state.
                override fun createFromParcel(parcel: Parcel): SmartBillTabsState {
                    return SmartBillTabsState(
                        isLoading = parcel.readInt() != 0,
                        chipsState = parcel.readParcelable(SmartBillTabsState::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<SmartBillTabsState?> {
                    return arrayOfNulls(size)
                }
            }
    }


}
