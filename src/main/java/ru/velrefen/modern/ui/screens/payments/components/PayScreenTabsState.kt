/*
 * Parcelable tab state with the addresses-tab flag and two badge counters, defaulting to false and
 * zero.
 */
package ru.velrefen.modern.ui.screens.payments.components

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PayScreenTabsState(
    val isAddressesTabShown: Boolean = false,
    val utilitiesBadgeCounter: Long = 0,
    val servicesBadgeCounter: Long = 0
) : Parcelable
