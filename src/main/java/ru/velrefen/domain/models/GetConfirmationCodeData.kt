/*
 * Request data holding a phone and a confirmation type, which Gson serializes under the "route"
 * key.
 */
package ru.velrefen.domain.models

import com.google.gson.annotations.SerializedName

import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType

class GetConfirmationCodeData(
        private val phone: String,
        @SerializedName("route")
        private val codeConfirmationType: CodeConfirmationType
)
