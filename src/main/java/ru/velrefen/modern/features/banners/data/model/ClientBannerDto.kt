/*
 * Holds the banner JSON fields as Gson reads them, with nullable properties so that absent keys
 * stay null until toClientBanner fills in defaults or rejects a missing id.
 */
package ru.velrefen.modern.features.banners.data.model

import com.google.gson.annotations.SerializedName

/**
 * The sections list is declared non-null, but its elements may be null, and the converter turns
 * each null element into NEWS.
 */
data class ClientBannerDto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("erid")
    val erid: String?,
    @SerializedName("advertiser")
    val advertiser: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("sections")
    val sections: List<String?>,
    @SerializedName("trigger")
    val trigger: String?,
    @SerializedName("closeIconShowDelay")
    val closeIconShowDelay: Int?,
)
