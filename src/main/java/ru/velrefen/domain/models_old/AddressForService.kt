/*
 * Parcelable data pair of a nullable configuration item id and a non-null address string.
 */
package ru.velrefen.domain.models_old

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressForService(
    val configurationItemId: Long?,
    val address: String
): Parcelable
