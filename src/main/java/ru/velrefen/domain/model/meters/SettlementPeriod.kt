/*
 * Year and month pair for the settlement period a reading belongs to.
 */
package ru.velrefen.domain.model.meters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettlementPeriod(
    val year: Int,
    val month: Int
) : Parcelable
