/*
 * Gson wrapper that pairs a UserDto with a count of documents not yet viewed and with debtor
 * details; an absent key gives null.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName

data class UserInfoDto(
    @SerializedName("user")
    val user: UserDto?,

    @SerializedName("notViewedDocumentCount")
    val notViewedDocumentCount: Int?,

    @SerializedName("debtorInfo")
    val debtorInfo: DebtorInfoDto?

)
