/*
 * Parcelable states for the debt check: loading, error, or success with a flag for whether the
 * user is a debtor.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.debt_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DebtInfoState : Parcelable {

    @Parcelize
    data class Success(val isDebtor: Boolean) : DebtInfoState()

    @Parcelize
    object Loading : DebtInfoState()

    @Parcelize
    object Error : DebtInfoState()

}
