/*
 * Describes one intercom (identity, camera and stream URLs, provider name, token and feature
 * flags) as a Parcelable value whose parcel code @Parcelize generates.
 */
package ru.velrefen.modern.features.intercom.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.features.intercom.domain.getProviderByName

@Parcelize
data class Intercom(
    val id: Long? = null,
    val name: String = "",
    val configurationItemId: Long? = null,
    val cameraPreviewUrl: String = "",
    var rtspUrl: String = "",
    var hlsUrl: String = "",
    var mjpegUrl: String = "",
    var provider: String = "",
    var webrtcToken: String = "",
    val hasCallsHistory: Boolean = false,
    val hasCamera: Boolean = false,
    val notifyMeAboutCalls: Boolean = false
) : Parcelable {
    // A property that represents the IntercomProvider based on the stored provider name
    val provider_2: IntercomProvider?
        get() = getProviderByName(provider)
}
