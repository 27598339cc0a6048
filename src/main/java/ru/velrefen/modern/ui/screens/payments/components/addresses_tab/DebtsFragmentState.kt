/*
 * Models the debts list of the addresses tab as one of four states (loading, loaded, error, empty)
 * in a sealed Parcelable hierarchy, so a state can be written to and rebuilt from an Android
 * Parcel. Loading and Error rely on @Parcelize. Loaded and Empty write and read themselves by
 * hand, and each CREATOR must read fields in exactly the order its writeToParcel wrote them.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType
import ru.velrefen.domain.models_old.ConfigurationItem

sealed class DebtsFragmentState : Parcelable {
    @Parcelize
    data object Loading : DebtsFragmentState()
    data class Loaded(
        val debtsMap: List<Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>>
    ) : DebtsFragmentState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Layout: list size, then per map its size, then per entry the ConfigurationItem, the
            // inner map size and each enum name with its PaymentType. One map with one config and
            // two types writes 1, 1, config, 2, name, payment, name, payment.
            parcel.writeInt(debtsMap.size)
            debtsMap.forEach { debtsMap ->
                parcel.writeInt(debtsMap.size)
                // Entries are written in the map's iteration order; the reader fills mutableMapOf,
                // a LinkedHashMap, so that order is kept.
                debtsMap.entries.toList().forEach { (k, v) ->
                    k.writeToParcel(parcel, flags)
                    parcel.writeInt(v.size)
                    v.entries.toList().forEach { (infoType, paymentType) ->
                        parcel.writeString(infoType.name)
                        paymentType.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        /**
         * Zero marks that no file descriptors are in the contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Loaded> = object : Parcelable.Creator<Loaded> {
                override fun createFromParcel(parcel: Parcel): Loaded {
                    val debtsMapSize = parcel.readInt()
                    val debtsMap = mutableListOf<Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>>().apply {
                        repeat(debtsMapSize) {
                            val mapSize = parcel.readInt()
                            this += mutableMapOf<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>().apply {
                                repeat(mapSize) {
                                    // Must consume exactly what ConfigurationItem.writeToParcel
                                    // produced, or every later read is misaligned.
                                    val config = ConfigurationItem.CREATOR.createFromParcel(parcel)
                                    val typeMapSize = parcel.readInt()
                                    this += config to mutableMapOf<PaymentInfoServiceType, PaymentType>().apply {
                                        repeat(typeMapSize) {
                                            // Throws if the string is null or names no
                                            // PaymentInfoServiceType constant.
                                            this += PaymentInfoServiceType.valueOf(parcel.readString()!!) to PaymentType.CREATOR.createFromParcel(parcel)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The rebuilt list and maps are mutable but exposed through read-only types.
                    return Loaded(debtsMap)
                }

                override fun newArray(size: Int): Array<Loaded?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    @Parcelize
    data object Error : DebtsFragmentState()

    data class Empty(
        val iconResId: Int,
        val title: UiText,
        val text: UiText
    ) : DebtsFragmentState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(iconResId)
                // writeParcelable records the class, so readParcelable can recreate the UiText
                // subtype using the given class loader.
                writeParcelable(title, flags)
                writeParcelable(text, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
                override fun createFromParcel(parcel: Parcel): Empty {
                    // Arguments are read in the order written: icon, title, text; !! throws if a
                    // null was written.
                    return Empty(
                        iconResId = parcel.readInt(),
                        title = parcel.readParcelable(Empty::class.java.classLoader)!!,
                        text = parcel.readParcelable(Empty::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
