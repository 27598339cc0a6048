/*
 * Describes a device address and device type for JSON exchange.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName

/**
 * The projectId property is bound to the JSON key appName, not projectId.
 */
data class DeviceAddressDto(
    @SerializedName("deviceAddress") val deviceAddress: String?,
    @SerializedName("typeDevice") val typeDevice: String?,
    @SerializedName("appName") val projectId: String?
)
