/*
 * Parcelable state for the payment offer. By default it starts loading, not gone, with empty offer
 * URLs, and @Parcelize generates the parcel code.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentOfferState(
    val isLoading: Boolean = true,
    val isGone: Boolean = false,
    val isInsuranceOffersShown: Boolean = false,
    val offerUrl: String = "",
    val hasHouseSum: Boolean = false,
    val hasLifeSum: Boolean = false,
    val houseInsuranceOfferUrl: String = "",
    val lifeInsuranceOfferUrl: String = "",
) : Parcelable
