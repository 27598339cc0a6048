/*
 * Describes the history tab's sum header as loading, hidden or loaded with display data; each case
 * is @Parcelize'd so HistoryTabState can write it into a parcel.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.domain.model.PaymentInfoServiceType

sealed class SumTitleSubtitleFragmentState : Parcelable {
    @Parcelize
    data object Loading : SumTitleSubtitleFragmentState()

    @Parcelize
    data object Gone : SumTitleSubtitleFragmentState()

    /**
     * totalSum may be null, but defaults to an empty string when omitted.
     */
    @Parcelize
    data class Loaded(
        val totalSum: String? = "",
        val paymentType: PaymentInfoServiceType,
        val personalAccountNumber: String,
        val address: String
    ) : SumTitleSubtitleFragmentState()
}
