/*
 * Bundles a list of configuration items with an account summary and flattens both into an Android
 * Parcel. writeToParcel emits a count, then each item, then the summary, and CREATOR reads them
 * back in that same order, so both sides must change together.
 */
package ru.velrefen.domain.model.clients

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.SummaryAccountsStatus

data class ConfigurationItemsList(
    val configurationItems: List<ConfigurationItem>,
    val summary: SummaryAccountsStatus,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The leading count tells the reader how many items to rebuild; an empty list writes 0 and
        // restores as an empty list.
        out.writeInt(configurationItems.size)
        // Items go in inline through their own writeToParcel with no class header, which is why
        // the reader calls ConfigurationItem.CREATOR directly.
        configurationItems.forEach { it.writeToParcel(out, flags) }
        out.writeParcelable(summary, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigurationItemsList> {
            override fun createFromParcel(parcel: Parcel): ConfigurationItemsList {
                val size = parcel.readInt()
                val items = ArrayList<ConfigurationItem>(size)
                repeat(size) { items.add(ConfigurationItem.CREATOR.createFromParcel(parcel)) }
                // The summary is read last; if the parcel yields null, the !! throws a
                // NullPointerException.
                return ConfigurationItemsList(
                    items,
                    parcel.readParcelable(ConfigurationItemsList::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ConfigurationItemsList?> = arrayOfNulls(size)
        }
    }
}
