/*
 * Models the payment settings screen as one of three parcelable states: loading, error, or loaded
 * with an auto-payment flag and payment type.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.model.PaymentInfoServiceType

sealed class PaymentSettingsFragmentState : Parcelable {
    @Parcelize
    data object Loading : PaymentSettingsFragmentState()

    @Parcelize
    data object Error : PaymentSettingsFragmentState()

    /**
     * Both fields have defaults, so a bare Loaded() means auto-payment is unavailable and no
     * payment type is known.
     */
    @Parcelize
    data class Loaded(
        val isAutoPaymentAvailable: Boolean = false,
        val paymentType: PaymentInfoServiceType? = null
    ) : PaymentSettingsFragmentState()
}
