/*
 * Gson model: the auto_return key maps to autoReturn, and the other JSON keys use the Kotlin
 * property names.
 */
package ru.velrefen.domain.models

import com.google.gson.annotations.SerializedName

data class PaymentPromo(
    @SerializedName("auto_return") val autoReturn: Int,
    val promo: Promo
) {

    data class Promo(
        val url: String,
        val amountFrom: String
    )
}
