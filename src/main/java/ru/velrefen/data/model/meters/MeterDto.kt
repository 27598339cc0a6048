/*
 * Holds one meter record that Gson fills from JSON by the keys named in @SerializedName, with its
 * last reading and configuration item nested as DTOs; every property is nullable.
 */
package ru.velrefen.data.model.meters

import com.google.gson.annotations.SerializedName

import ru.velrefen.data.model.registration.ConfigurationItemDto

/**
 * Only number, lastValue, configurationItem and changedName are var and can be reassigned after
 * parsing, which also changes data-class equality.
 */
data class MeterDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("number") var number: String?,
    @SerializedName("configurationItemId") val configurationItemId: Int?,
    @SerializedName("capacity") val capacity: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("isAttorney") val isAttorney: Boolean?,
    @SerializedName("attorneyDeadline") val attorneyDeadline: String?,
    @SerializedName("tariffCount") val tariffCount: Int?,
    @SerializedName("isSystem") val isSystem: Boolean?,
    @SerializedName("lastValue") var lastValue: MeterValueDto?,
    @SerializedName("configurationItem") var configurationItem: ConfigurationItemDto?,
    @SerializedName("changedName") var changedName: String?,
)
