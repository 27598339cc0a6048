/*
 * Maps one banner JSON object to fields by their serialized names; every field is nullable, so a
 * key missing from the response leaves that field null.
 */
package ru.velrefen.data.model.advertisingclientbanners

import com.google.gson.annotations.SerializedName

data class AdvertisingClientBannerDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("erid")
    val erid: String?,
    @SerializedName("advertiser")
    val advertiser: String?,
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("section")
    val section: Section?,
)
