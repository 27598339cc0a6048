/*
 * Models the three display states of the payment basis fragment: hidden, loading, or loaded with a
 * basis name.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.domain.common.UiText

sealed class PaymentBasisFragmentState : Parcelable {
    @Parcelize
    data object Gone : PaymentBasisFragmentState()

    @Parcelize
    data object Loading : PaymentBasisFragmentState()

    /**
     * Parcelize also writes basisName, so UiText must be a type it can parcel.
     */
    @Parcelize
    data class Loaded(val basisName: UiText) : PaymentBasisFragmentState()
}
