package ru.velrefen.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.helpers.StringsHelper

/**
 * Parcelable so an address can be passed in a Bundle; shortLocation is private and read only
 * through shortLocationName.
 */
@Parcelize
data class Address(
    var id: Int = 0,
    var city: String? = null,
    var street: String? = null,
    var house: String? = null,
    var housing: String? = null,
    var number: String? = null,
    var location: String? = null,
    private var shortLocation: String? = null
): Parcelable {

    // Falls back to the full location without the city when no short form is set
    val shortLocationName: String?
        get() {
            // An empty short form counts as unset; a null location is passed as an empty string,
            // so the fallback never receives null.
            return if (!shortLocation.isNullOrEmpty()) shortLocation else StringsHelper.getAddressWithoutCity(location ?: "")
        }
}
