/*
 * Gson model of a banner with nullable name and data strings.
 */
package ru.velrefen.data.model

import com.google.gson.annotations.SerializedName

data class ActionBannerDto(
    @SerializedName("name") val name: String?,
    @SerializedName("data") val data: String?,
)
