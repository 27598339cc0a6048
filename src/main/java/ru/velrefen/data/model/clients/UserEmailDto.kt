/*
 * Gson model of one email address with an isBasic flag, as listed in UserDto.emails.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName

data class UserEmailDto(
    @SerializedName("email")
    val email: String?,

    @SerializedName("isBasic")
    val isBasic: Boolean?
)
