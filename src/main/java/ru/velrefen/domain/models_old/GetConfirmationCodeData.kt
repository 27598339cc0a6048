/*
 * Request body that asks for a confirmation code. Gson writes the phone under its field name and
 * the confirmation type under the key "route".
 */
package ru.velrefen.domain.models_old

import com.google.gson.annotations.SerializedName

import ru.velrefen.data.model.registration.CodeConfirmationType

class GetConfirmationCodeData(
    private val phone: String,
    @SerializedName("route")
    private val codeConfirmationType: CodeConfirmationType
)
