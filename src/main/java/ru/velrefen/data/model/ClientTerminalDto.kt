/*
 * Mirrors the terminal JSON that Gson reads. Every field is nullable, so a key missing from the
 * payload yields null instead of a default value.
 */
package ru.velrefen.data.model

import com.google.gson.annotations.SerializedName

/**
 * The two commission properties are read from JSON keys whose names differ from the property
 * names, as given in their SerializedName annotations.
 */
data class ClientTerminalDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("offerUrl") val offerUrl: String?,
    @SerializedName("houseInsurance") val houseInsurance: Double?,
    @SerializedName("lifeInsurance") val lifeInsurance: Double?,
    @SerializedName("houseInsuranceOfferUrl") val houseInsuranceOfferUrl: String?,
    @SerializedName("lifeInsuranceOfferUrl") val lifeInsuranceOfferUrl: String?,
    @SerializedName("promotionUrl") val promotionUrl: String?,
    @SerializedName("paymentSystem") val paymentSystem: String?,
    @SerializedName("paymoCommissionPercentage") val commission: Long?,
    @SerializedName("paymoMinCommissionInKopeks") val minCommissionEdge: Long?
)
