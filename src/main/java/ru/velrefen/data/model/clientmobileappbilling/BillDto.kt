/*
 * Holds one bill as parsed from JSON by Gson, with each property bound to its key through
 * SerializedName. Nested services, payment basis, bonus info, payment system and client are parsed
 * straight into their own types.
 */
package ru.velrefen.data.model.clientmobileappbilling

import com.google.gson.annotations.SerializedName
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.model.PaymentSystem
import ru.velrefen.domain.models_old.InvoiceClient
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.request.BonusBeforePayInfo

/**
 * Every property is nullable, so a key missing from the JSON yields null and callers must check
 * each one before use. The creation date and status stay raw strings.
 */
data class BillDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("sum") val sum: Double?,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("billNumber") val billNumber: String?,
    @SerializedName("itemLocation") val itemLocation: String?,
    @SerializedName("billServices") val billServices: ArrayList<Service>?,
    @SerializedName("paymentTicketBasis") val paymentTicketBasis: RequestDto?,
    @SerializedName("paymentServiceBasis") val paymentServiceBasis: Service?,
    @SerializedName("bonusBeforePayInfo") val bonusBeforePayInfo: BonusBeforePayInfo?,
    @SerializedName("paymentSystem") val paymentSystem: PaymentSystem?,
    @SerializedName("client") val client: InvoiceClient?,
)
