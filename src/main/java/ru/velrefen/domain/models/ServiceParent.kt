/*
 * Parcelable holder of an optional parent service name, with generated parceling.
 */
package ru.velrefen.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceParent(
    val name: String? = null
) : Parcelable
