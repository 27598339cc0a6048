/*
 * A tariff reading mapped by Gson, with a numeric value and text display and consumption fields.
 * The value and minValue fields stay mutable, and every field is nullable.
 */
package ru.velrefen.data.model.meters

import com.google.gson.annotations.SerializedName

data class MeterTariffDto(
    @SerializedName("value")
    var value: Double?,
    @SerializedName("displayValue")
    val displayValue: String?,
    @SerializedName("consumptionValue")
    val consumptionValue: String?,
    @SerializedName("displayConsumptionValue")
    val displayConsumptionValue: String?,
    @SerializedName("minValue")
    var minValue: String?
)
