package ru.velrefen.modern.ui.screens.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * State of one year of a year list: loading, expanded, and the items loaded for it.
 */
@Parcelize
data class YearItemState<T : Parcelable>(
    val isExpanded: Boolean = false,
    val isLoading: Boolean = false,
    val items: @RawValue List<T> = emptyList(),
) : Parcelable
