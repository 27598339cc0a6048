/*
 * Models an address selection as one of three states: in progress, loaded with an optional
 * selected item and an optional item list, or failed. Each subtype supplies its own CREATOR.
 * Loaded writes a presence flag before each nullable field and a count before the list items, and
 * its Parcel constructor reads them back in that same order.
 */
package ru.velrefen.modern.ui.screens.services.components.address

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.domain.models_old.ConfigurationItem

sealed class AddressState : Parcelable {

    object Loading : AddressState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // Consumes the int written by writeToParcel, so the parcel position stays in step
                // with the write side.
                parcel.readInt()
                // Returns the single object instance rather than a new one, so identity checks
                // against Loading still hold after restoring.
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Loaded(
        val selectedItem: ConfigurationItem?,
        val configurationItemsList: List<ConfigurationItem>?
    ) : AddressState() {
        // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ConfigurationItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // List calls this lambda once per index, from 0 upward. With a count of 2, the two
                // items are read in the order they were written.
                ConfigurationItem.CREATOR.createFromParcel(parcel)
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (selectedItem == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                selectedItem.writeToParcel(parcel, flags)
            }
            if (configurationItemsList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count goes between the flag and the items. For a two-item list the parcel
                // holds 1, 2 and then both items.
                parcel.writeInt(configurationItemsList.size)
                for (item in configurationItemsList) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Loaded> {
            override fun createFromParcel(parcel: Parcel): Loaded {
                return Loaded(parcel)
            }

            override fun newArray(size: Int): Array<Loaded?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Error : AddressState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // Reads back the marker int and returns the single Error instance.
                parcel.readInt()
                return Error
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

}
