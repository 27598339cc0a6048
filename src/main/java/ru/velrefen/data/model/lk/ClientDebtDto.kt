/*
 * Carries one debt record that Gson decodes, mapping each JSON key named in SerializedName onto a
 * field.
 */
package ru.velrefen.data.model.lk

import com.google.gson.annotations.SerializedName
import ru.velrefen.data.model.ClientTerminalDto

/**
 * Every field is nullable, and so is each element of items.
 */
data class ClientDebtDto(
    @SerializedName("type") val type: String?,
    @SerializedName("sum") val sum: Double?,
    @SerializedName("terminal") val terminal: ClientTerminalDto?,
    @SerializedName("items") val items: List<ClientDebtItemsInnerDto?>?,
    @SerializedName("terminalApiKey") val terminalApiKey: String?
)
