/*
 * A note mapped by Gson, with a nullable type and message text.
 */
package ru.velrefen.data.model.meters

import com.google.gson.annotations.SerializedName

data class NotesDto(
    @SerializedName("type")
    val type: String?,
    @SerializedName("message")
    val message: String?
)
