/*
 * Models what the summary area shows: a loading placeholder, a payment status with its display
 * name, or nothing at all. Every variant is Parcelable, so the state can be saved and restored.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.AccountPaymentStatus

sealed class SummaryFragmentState : Parcelable {

    @Parcelize
    data object Loading : SummaryFragmentState()

    @Parcelize
    data class Loaded(
        val paymentStatus: AccountPaymentStatus,
        val paymentName: UiText
    ) : SummaryFragmentState()

    @Parcelize
    data object Gone : SummaryFragmentState()
}
