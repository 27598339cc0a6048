/*
 * Parcelable sealed state for the payment-info fragment: either a Loading singleton or the loaded
 * payment details.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

sealed class PaymentDataFragmentState : Parcelable {

    @Parcelize
    object Loading : PaymentDataFragmentState()

    /**
     * Defaults give an empty service name, no period and a zero total.
     */
    @Parcelize
    data class Loaded(
        val serviceName: String = "",
        val period: Date? = null,
        val total: Long = 0L
    ) : PaymentDataFragmentState()
}
