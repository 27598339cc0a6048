/*
 * Request body pairing a phone number with a CodeConfirmationType, which Gson serializes under the
 * JSON key "route" rather than confirmType.
 */
package ru.velrefen.modern.data.network.dto.request

import com.google.gson.annotations.SerializedName
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType

data class UpdatePhoneRequest(
    val phone: String,
    @SerializedName("route") val confirmType: CodeConfirmationType
)
