/*
 * Models payer-data state as either loading or loaded with name, address and account fields, all
 * Parcelable.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PayerDataFragmentState : Parcelable {

    @Parcelize
    object Loading : PayerDataFragmentState()

    /**
     * Fields default to empty strings but also accept null, so consumers must handle both.
     */
    @Parcelize
    data class Loaded(
            val firstName: String? = "",
            val lastName: String? = "",
            val middleName: String? = "",
            val address: String? = "",
            val accountNumber: String? = ""
    ) : PayerDataFragmentState()
}
