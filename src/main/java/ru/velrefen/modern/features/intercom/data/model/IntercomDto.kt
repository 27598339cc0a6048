/*
 * Holds one intercom as JSON data, with its identity, camera stream URLs in several formats, call
 * settings, provider and WebRTC token, mapped for Gson and marked for kotlinx.serialization.
 */
package ru.velrefen.modern.features.intercom.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads JSON key hasCalls into hasCallsHistory, and every field is nullable, so absent keys
 * yield null.
 */
@Serializable
data class IntercomDto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("hasCalls")
    val hasCallsHistory: Boolean?,
    @SerializedName("hasCamera")
    val hasCamera: Boolean?,
    @SerializedName("configurationItemId")
    val configurationItemId: Long?,
    @SerializedName("cameraPreviewUrl")
    val cameraPreviewUrl: String?,
    @SerializedName("rtspUrl")
    val rtspUrl: String?,
    @SerializedName("hlsUrl")
    val hlsUrl: String?,
    @SerializedName("mjpegUrl")
    val mjpegUrl: String?,
    @SerializedName("notifyMeAboutCalls")
    val notifyMeAboutCalls: Boolean?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("webrtcToken")
    val webrtcToken: String?,
)
