/*
 * Marker Parcelable type with no state, whose parcel code Parcelize generates.
 */
package ru.velrefen.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Client : Parcelable
