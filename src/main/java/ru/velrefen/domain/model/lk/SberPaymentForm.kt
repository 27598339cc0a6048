/*
 * Plain payment request data: amount, app version, optional bill and item id lists, redirect URLs
 * and email.
 */
package ru.velrefen.domain.model.lk

data class SberPaymentForm(
    val sum: Double = 0.0,
    val appVersion: String = "",
    val billsId: List<Long>? = null,
    val configurationItemsId: List<Long>? = null,
    val paymentType: String = "",
    val redirectUrl: String = "",
    val failRedirectUrl: String = "",
    val email: String = "",
)
