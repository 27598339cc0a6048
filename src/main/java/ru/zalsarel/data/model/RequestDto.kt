/*
 * Gson model of a request: nullable id and client-chat availability flag.
 */
package ru.zalsarel.data.model

import com.google.gson.annotations.SerializedName

data class RequestDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("ableClientChat") val isAbleClientChat: Boolean?,
)
