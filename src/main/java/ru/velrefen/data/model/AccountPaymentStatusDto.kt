/*
 * Gson model of an account's payment status. Every field is nullable because any JSON key may be
 * absent.
 */
package ru.velrefen.data.model

import com.google.gson.annotations.SerializedName
import ru.velrefen.data.model.registration.ConfigurationItemDto

/**
 * The JSON key "terminal" maps to the property paymoInfo.
 */
data class AccountPaymentStatusDto(
    @SerializedName("status") val status: String?,
    @SerializedName("sum") val sum: Double?,
    @SerializedName("items") val items: List<ConfigurationItemDto>?,
    @SerializedName("terminal") val paymoInfo: ClientTerminalDto?,
    @SerializedName("insuranceTerminal") val insuranceTerminal: ClientTerminalDto?,
    @SerializedName("type") val type: String?,
)
