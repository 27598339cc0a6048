package ru.velrefen.modern.ui.screens.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of a date selector: shown or hidden.
 */
sealed class DateSelectorState : Parcelable {
    /**
     * Parcelable, so the shown or hidden state can be saved and restored.
     */
    @Parcelize
    data object Shown : DateSelectorState()

    @Parcelize
    data object Hidden : DateSelectorState()
}
