/*
 * Models the payments summary as Loading, Gone or Loaded with a nullable debts list; every state
 * is parcelable via Parcelize.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.domain.model.AccountPaymentStatus

sealed class SummaryPaymentsState : Parcelable {

    @Parcelize
    data object Loading : SummaryPaymentsState()

    @Parcelize
    data object Gone : SummaryPaymentsState()

    @Parcelize
    data class Loaded(val debts: List<AccountPaymentStatus>?) : SummaryPaymentsState()
}
