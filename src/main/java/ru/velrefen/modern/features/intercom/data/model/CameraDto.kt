/*
 * Holds one camera's JSON fields, each nullable, including its preview and stream URLs and a
 * WebRTC token.
 */
package ru.velrefen.modern.features.intercom.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Marked for both kotlinx.serialization and Gson; each Gson key equals its property name.
 */
@Serializable
data class CameraDto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("previewUrl")
    val previewUrl: String?,
    @SerializedName("hlsUrl")
    val hlsUrl: String?,
    @SerializedName("mjpegUrl")
    val mjpegUrl: String?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("webrtcToken")
    val webrtcToken: String?
)
