/*
 * Holds a payment form under the SerializedName keys: a sum, app version and platform, lists of
 * bill and configuration item ids, a payment type, redirect URLs for success and failure, and an
 * email.
 */
package ru.velrefen.data.model.lk

import com.google.gson.annotations.SerializedName

data class SberPaymentFormDto(
    @SerializedName("sum") val sum: Double?,
    @SerializedName("appVersion") val appVersion: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("billsId") val billsId:  List<Long>?,
    @SerializedName("configurationItemsId") val configurationItemsId: List<Long>?,
    @SerializedName("paymentType") val paymentType: String?,
    @SerializedName("redirectUrl") val redirectUrl:  String?,
    @SerializedName("failRedirectUrl") val failRedirectUrl: String?,
    @SerializedName("email") val email: String?,
)
