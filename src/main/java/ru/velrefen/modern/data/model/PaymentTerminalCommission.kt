/*
 * Holds a payment terminal's commission settings as a Parcelable value; Gson fills commission and
 * minCommissionEdge from the JSON keys named in their SerializedName annotations.
 */
package ru.velrefen.modern.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTerminalCommission(
    val id: Long? = 0,
    val type: String? = "",
    val offerUrl: String? = "",
    val paymentSystem: String? = "",
    @SerializedName("paymoCommissionPercentage")
    val commission: Long? = 0,
    @SerializedName("paymoMinCommissionInKopeks")
    val minCommissionEdge: Long? = 0
) : Parcelable
