/*
 * Holds one insurance item's address, house and life sums and their check flags. It is Parcelable
 * so it can be kept in a Bundle.
 */
package ru.velrefen.modern.features.splitpayments.presentation.ui.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsuranceCheckBoxItemState(
    val configurationItemId: Long = 0L,
    val address: String = "",
    val houseSum: Double = 0.0,
    val lifeSum: Double = 0.0,
    val isHouseChecked: Boolean = false,
    val isLifeChecked: Boolean = false,
) : Parcelable
