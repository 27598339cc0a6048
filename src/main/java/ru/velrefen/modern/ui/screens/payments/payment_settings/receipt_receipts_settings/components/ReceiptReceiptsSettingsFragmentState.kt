/*
 * Immutable, parcelable screen state for receipt delivery settings; the defaults describe a first
 * load with mail off, an empty email and no alerts.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptReceiptsSettingsFragmentState(
    val isLoading: Boolean = true,
    val receiveReceiptByMail: Boolean = false,
    val receiptsEmail: String = "",
    val isEmailApproveAlertShown: Boolean = false,
    val isEmailHintShown: Boolean = false,
    val isError: Boolean = false
) : Parcelable
