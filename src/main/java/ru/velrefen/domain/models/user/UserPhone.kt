/*
 * Holds one phone number with a basic flag; Gson reads that flag from the JSON key isBasic.
 */
package ru.velrefen.domain.models.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UserPhone(
    var phone: String,
    @SerializedName("isBasic") val basic: Boolean
) : Parcelable
