/*
 * Models the four display states of a services list as a sealed hierarchy that can be written into
 * and restored from an Android Parcel. Loading, Error and Empty are singletons: each writes one
 * marker int and returns its own instance when read back. Loaded writes its two lists and its
 * selected item one field at a time. Its private Parcel constructor must read values in exactly
 * the order writeToParcel writes them, because a Parcel stores no field names.
 */
package ru.velrefen.modern.ui.screens.services.components.services_list

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.ServiceCard
import ru.velrefen.modern.ui.screens.services.components.ServiceChips

sealed class ServicesListState : Parcelable {
    object Loading : ServicesListState() {
        override fun describeContents(): Int = 0
        /**
         * The value written is only a marker; createFromParcel reads and discards it, so the
         * reader's position stays in step with the writer.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField final val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                // Returning the existing object keeps identity, so equality checks and
                // when-branches on a restored state still match.
                return Loading
            }

            override fun newArray(size: Int) = arrayOfNulls<Loading>(size)
        }
    }

    object Error : ServicesListState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField final val CREATOR = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                parcel.readInt()
                return Error
            }

            override fun newArray(size: Int) = arrayOfNulls<Error>(size)
        }
    }
    object Empty : ServicesListState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        @JvmField final val CREATOR = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                parcel.readInt()
                return Empty
            }

            override fun newArray(size: Int) = arrayOfNulls<Empty>(size)
        }
    }
    data class Loaded(
            val serviceChipsList: List<ServiceChips?>,
            val childrenList: List<ServiceCard?>,
            val selectedItem: ConfigurationItem?
    ) : ServicesListState() {

        override fun describeContents() = 0

        // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise.
        override fun writeToParcel(p: Parcel, flags: Int) {
            // The size comes first so the reader knows how many flag/value pairs follow; for
            // example, [chipA, null] writes 2, 1, chipA's own data, 0.
            p.writeInt(serviceChipsList.size)
            serviceChipsList.forEach {
                if (it == null) {
                    p.writeInt(0)
                } else {
                    p.writeInt(1)
                    it.writeToParcel(p, flags)
                }
            }
            p.writeInt(childrenList.size)
            childrenList.forEach {
                if (it == null) {
                    p.writeInt(0)
                } else {
                    p.writeInt(1)
                    it.writeToParcel(p, flags)
                }
            }
            if (selectedItem == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                selectedItem.writeToParcel(p, flags)
            }
        }
        /**
         * Reads in the same sequence writeToParcel uses: chips, then cards, then the selected
         * item. A size of 0 skips the loop and produces an empty list.
         */
        private constructor(p: Parcel) : this(
                p.readInt().let { size ->
                    ArrayList<ServiceChips?>(size).apply {
                        for (i in 0 until size) {
                            // Any nonzero flag means an element follows; tracing the earlier
                            // example, size 2 then flag 1 rebuilds chipA and flag 0 adds null.
                            if (p.readInt() != 0) {
                                add(ServiceChips.CREATOR.createFromParcel(p))
                            } else {
                                add(null)
                            }
                        }
                    }
                },
                p.readInt().let { size ->
                    ArrayList<ServiceCard?>(size).apply {
                        for (i in 0 until size) {
                            if (p.readInt() != 0) {
                                add(ServiceCard.CREATOR.createFromParcel(p))
                            } else {
                                add(null)
                            }
                        }
                    }
                },
                if (p.readInt() != 0) {
                    // The selected item is restored only when its flag is nonzero, matching the
                    // single flag written for it.
                    ConfigurationItem.CREATOR.createFromParcel(p)
                } else {
                    null
                }
        )
        companion object {
            // In the companion object, @JvmField makes CREATOR a static field on Loaded, and it
            // delegates to the private Parcel constructor.
            @JvmField final val CREATOR = object : Parcelable.Creator<Loaded> {
                override fun createFromParcel(parcel: Parcel) = Loaded(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Loaded>(size)
            }
        }
    }
}
