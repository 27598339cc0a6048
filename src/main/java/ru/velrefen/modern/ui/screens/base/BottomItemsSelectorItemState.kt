package ru.velrefen.modern.ui.screens.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One item of a bottom items selector: its text and whether it is checked.
 */
@Parcelize
data class BottomItemsSelectorItemState(
    val text: String,
    val isChecked: Boolean,
) : Parcelable
