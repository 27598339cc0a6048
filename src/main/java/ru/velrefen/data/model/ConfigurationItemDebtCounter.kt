/*
 * Holds one configuration item's meter count and its utility, service and repair bill counts,
 * readable through Gson or kotlinx.serialization and passable between Android components as a
 * Parcelable.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so missing keys still deserialize; each Gson name equals its
 * property name, so both serializers use the same keys.
 */
@Serializable
@Parcelize
data class ConfigurationItemDebtCounter(
    @SerializedName("configurationItemId") val configurationItemId: Long? = null,
    @SerializedName("metersCount") val metersCount: String? = null,
    @SerializedName("utilitiesBillsCount") val utilitiesBillsCount: Long? = null,
    @SerializedName("serviceBillsCount") val serviceBillsCount: Long? = null,
    @SerializedName("repairBillsCount") val repairBillsCount: Long? = null
) : Parcelable
