/*
 * Screen state for the insurance choice: loading, visibility and select-all flags, plus one
 * checkbox state per item.
 */
package ru.velrefen.modern.features.splitpayments.presentation.ui.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults start loading and hidden, with no items.
 */
@Parcelize
data class SplitPaymentInsuranceFragmentState(
    val isLoading: Boolean = true,
    val isGone: Boolean = true,
    val areAllSelected: Boolean = false,
    val checkBoxStates: List<InsuranceCheckBoxItemState> = listOf(),
) : Parcelable
