/*
 * Holds one client terminal's settings as an immutable, Parcelable value. Every field has a
 * default, so an empty instance can be built without arguments.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientTerminal(
    val id: Long = 0,
    val type: String = "",
    val offerUrl: String = "",
    val houseInsurance: Double = 0.0,
    val lifeInsurance: Double = 0.0,
    val houseInsuranceOfferUrl: String = "",
    val lifeInsuranceOfferUrl: String = "",
    val promotionUrl: String? = null,
    val paymentSystem: String = "",
    val commission: Long = 0,  // in 10000ths
    val minCommissionEdge: Long = 0
) : Parcelable {
    /**
     * Scales the stored integer back to a fraction: for example, commission 250 gives 0.025.
     */
    val commissionDouble: Double get() = commission / 10000.0
}
