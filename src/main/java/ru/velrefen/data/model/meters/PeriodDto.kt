/*
 * A year and a month, both nullable ints, mapped by Gson.
 */
package ru.velrefen.data.model.meters

import com.google.gson.annotations.SerializedName

data class PeriodDto(
    @SerializedName("year")
    val year: Int?,
    @SerializedName("month")
    val month: Int?
)
