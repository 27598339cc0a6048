/*
 * Pairs a year with Compose state holding that year's meter values. @RawValue lets parcelize
 * accept the MutableState type, which it writes as a raw value.
 */
package ru.velrefen.domain.model.meters

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.velrefen.modern.ui.screens.base.YearItemState

@Parcelize
data class MeterYearDetailsItemData(
    val year: Int,
    var state: @RawValue MutableState<YearItemState<MeterValue>> = mutableStateOf(YearItemState())
) : Parcelable
