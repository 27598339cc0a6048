/*
 * Pairs a period string with a charge detail list whose entries, like the list itself, may be
 * null.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailPaymentDTO(
    @SerializedName("dt_period") val dtPeriod: String? = null,
    @SerializedName("chargeDetails") val chargeDetailDTO: List<ChargeDetailDTO?>? = null
) : Parcelable
