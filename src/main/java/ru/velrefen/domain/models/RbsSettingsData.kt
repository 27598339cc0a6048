/*
 * Request body for one item's payment settings, which Gson writes as item id, decimal sum, receipt
 * email and app version.
 */
package ru.velrefen.domain.models

import com.google.gson.annotations.SerializedName

data class RbsSettingsData (
    @SerializedName("configurationItemId") val id: Long?,
    @SerializedName("sumRublesDotKopeks") val sum:Float,
    @SerializedName("emailForReceipt") val emailForReceipt:String,
    @SerializedName("appVersion") val version:String
)
