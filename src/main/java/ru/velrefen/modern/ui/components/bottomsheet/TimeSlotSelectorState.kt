/*
 * Parcelable states for the time-slot sheet: hidden, shown without data, or shown with slot
 * strings and the current selection.
 */
package ru.velrefen.modern.ui.components.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TimeSlotSelectorState: Parcelable {
    @Parcelize
    object Gone : TimeSlotSelectorState()

    @Parcelize
    object Visible : TimeSlotSelectorState()

    @Parcelize
    class VisibleItems(val items: List<String>, val currentItem: String) : TimeSlotSelectorState()
}
