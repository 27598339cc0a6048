/*
 * A sender mapped by Gson: user id, first, last and middle names, and an isTenant flag, all
 * nullable.
 */
package ru.velrefen.data.model.meters

import com.google.gson.annotations.SerializedName

data class SenderDto(
    @SerializedName("userId")
    val userId: Int?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("isTenant")
    val isTenant: Boolean?
)
