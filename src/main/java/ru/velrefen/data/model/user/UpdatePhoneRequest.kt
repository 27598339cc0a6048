/*
 * Request body for a new phone number. Gson writes confirmType under the JSON key "route" instead
 * of its property name.
 */
package ru.velrefen.data.model.user

import com.google.gson.annotations.SerializedName

import ru.velrefen.data.model.registration.CodeConfirmationType

data class UpdatePhoneRequest(
    val phone: String,
    @SerializedName("route")
    val confirmType: CodeConfirmationType
)
