/*
 * Parcelable chip snapshot: optional label text, a mutable badge count defaulting to 0, and a
 * focus flag.
 */
package ru.velrefen.modern.ui.components.chips

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.core.domain.common.UiText

@Parcelize
data class ChipState(
    val text: UiText? = UiText.DynamicString(""),
    var badgeCount: Long = 0,
    val isFocused: Boolean
) : Parcelable
