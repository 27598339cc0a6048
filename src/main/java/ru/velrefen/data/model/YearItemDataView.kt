/*
 * Pairs a year with its per-year state, which starts as YearItemState(false) and can be replaced.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.screens.base.YearItemState

@Parcelize
data class YearItemDataView<T : Parcelable>(
    val year: Int,
    var state: YearItemState<T> = YearItemState(false),
) : Parcelable
