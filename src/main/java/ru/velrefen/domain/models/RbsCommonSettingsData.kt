/*
 * Request body for common payment settings. Gson writes the sum, platform, receipt email and app
 * version under their serialized names, and platform defaults to "Android".
 */
package ru.velrefen.domain.models

import com.google.gson.annotations.SerializedName

data class RbsCommonSettingsData(

    @SerializedName("sumRublesDotKopeks")
    val sum: Float,

    @SerializedName("platform")
    val platform: String? = "Android",

    @SerializedName("emailForReceipt")
    val emailForReceipt: String,

    @SerializedName("appVersion")
    val version: String
)
