/*
 * Parcelable UI state for the voluntary insurance info block, defaulting to loading, visible,
 * unchecked, with zero sum.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.insurance_info_fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoluntaryInsuranceInfoFragmentState(
    val isLoading: Boolean = true,
    val isGone: Boolean = false,
    val isChecked: Boolean = false,
    val insuranceSum: Double = 0.0
) : Parcelable
