/*
 * Plain data holder for a payment promo; Gson maps autoReturn from the auto_return key.
 */
package ru.velrefen.domain.models_old

import com.google.gson.annotations.SerializedName

data class PaymentPromo(
    @SerializedName("auto_return")
    val autoReturn: Int,
    val promo: Promo
) {
    data class Promo(
        val url: String,
        val amountFrom: String
    )
}
