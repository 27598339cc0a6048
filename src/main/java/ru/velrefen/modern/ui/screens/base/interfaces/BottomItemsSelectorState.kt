package ru.velrefen.modern.ui.screens.base.interfaces

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.screens.base.BottomItemsSelectorItemState

/**
 * State of a bottom items selector: hidden, or shown with its items.
 */
sealed class BottomItemsSelectorState : Parcelable {
    /**
     * An empty itemsList still counts as Shown, not Hidden.
     */
    @Parcelize
    data class Shown(val itemsList: List<BottomItemsSelectorItemState>) : BottomItemsSelectorState()

    @Parcelize
    data object Hidden : BottomItemsSelectorState()
}
