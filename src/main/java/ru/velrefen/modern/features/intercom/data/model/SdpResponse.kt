/*
 * kotlinx.serialization decodes a JSON object with one optional sdp string into this class.
 */
package ru.velrefen.modern.features.intercom.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Обёртка `{ sdp: "..." }` для WebRTC. */
@Serializable
class SdpResponse {
  @SerialName("sdp")
  var sdp: String? = null
    /**
     * Callers can only read sdp, and it stays null when the key is missing.
     */
    private set
}
