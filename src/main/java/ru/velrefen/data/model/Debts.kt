/*
 * Carries counts of outstanding meters and bills by category, plus per-item debt counters, as an
 * immutable Parcelable value.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each field is nullable and defaults to null, so a missing key leaves that count null rather than
 * zero.
 */
@Serializable
@Parcelize
data class Debts(
    @SerializedName("metersCount") val meters: Long? = null,
    @SerializedName("utilitiesBillsCount") val utilitiesBills: Long? = null,
    @SerializedName("serviceBillsCount") val serviceBills: Long? = null,
    @SerializedName("repairBillsCount") val repairBills: Long? = null,
    @SerializedName("configurationItemsDebtCountersDto") val configurationItemsDebtCounters: List<ConfigurationItemDebtCounter>? = null
) : Parcelable
