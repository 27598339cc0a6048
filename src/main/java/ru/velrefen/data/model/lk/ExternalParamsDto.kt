/*
 * Groups the optional links and payloads that arrive under externalParams of an order reply, each
 * a nullable string that Gson fills from its SerializedName key.
 */
package ru.velrefen.data.model.lk

import com.google.gson.annotations.SerializedName

data class ExternalParamsDto(
    @SerializedName("sbolDeepLink") val sbolDeepLink: String?,
    @SerializedName("sbolBankInvoiceId") val sbolBankInvoiceId: String?,
    @SerializedName("sbpPayload") val sbpPayload: String?,
    @SerializedName("sbpDeeplink") val sbpDeeplink: String?,
    @SerializedName("sberPayload") val sberPayload: String?,
    @SerializedName("qrcId") val qrcId: String?,
)
