package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.model.PaymentInfoServiceType

/**
 * Parcelable so the state can be saved and restored; defaults start in loading with zero sums.
 */
@Parcelize
data class PaymentInfoFragmentState(
    val isLoading: Boolean = true,
    val sum: Double = 0.0,
    val commissionPercentage: Double = 0.0,
    val commission: Double = 0.0,
    val minCommission: Double = 0.0,
    val totalSum: Double = 0.0,
    val isInsuranceUnchecked: Boolean = true,
    val serviceType: PaymentInfoServiceType? = null,
) : Parcelable
