/*
 * Holds the two states of the acceptor data fragment as a parcelable sealed type: a loading
 * marker, or loaded payee and bank details.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AcceptorDataFragmentState : Parcelable {
    @Parcelize
    object Loading : AcceptorDataFragmentState()

    /**
     * Each field defaults to an empty string, so Loaded() with no arguments is valid and contains
     * no nulls.
     */
    @Parcelize
    data class Loaded(
        val paymentRecepientName: String = "",
        val payeeINN: String = "",
        val personalAccountNumber: String = "",
        val bankName: String = "",
        val correspondentAccountNumber: String = "",
        val bankIdCode: String = "",
    ) : AcceptorDataFragmentState()
}
