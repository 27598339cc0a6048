/*
 * A Parcelable holder for a parent service's nullable name.
 */
package ru.velrefen.domain.models_old

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceParent(
    val name: String? = null
) : Parcelable
