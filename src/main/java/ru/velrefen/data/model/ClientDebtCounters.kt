/*
 * Per-client counts of meters and of utility, service and repair bills, with optional per-item
 * debt counters, read from JSON and passed between Android components as a Parcelable.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only the item list has a default, so constructor callers must pass every count, even as null.
 */
@Serializable
@Parcelize
data class ClientDebtCounters(
    @SerializedName("metersCount")
    val metersCount: Long?,
    @SerializedName("utilitiesBillsCount")
    val utilitiesBillsCount: Long?,
    @SerializedName("serviceBillsCount")
    val serviceBillsCount: Long?,
    @SerializedName("repairBillsCount")
    val repairBillsCount: Long?,
    @SerializedName("configurationItemsDebtCountersDto")
    val configurationItemsDebtCounters: List<ConfigurationItemDebtCounter>? = null
) : Parcelable
