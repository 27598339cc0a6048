/*
 * Gson model of one phone number with an isBasic flag, as listed in UserDto.phones.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName

data class UserPhoneDto(
    @SerializedName("phone")
    val phone: String?,

    @SerializedName("isBasic")
    val isBasic: Boolean?
)
