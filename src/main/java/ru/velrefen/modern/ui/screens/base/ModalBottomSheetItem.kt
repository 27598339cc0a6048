package ru.velrefen.modern.ui.screens.base

import android.os.Parcelable

/**
 * Base of the items listed in a modal bottom sheet; the items write no file descriptors.
 */
abstract class ModalBottomSheetItem : Parcelable {
    /**
     * Subclasses must still implement writeToParcel and supply their own CREATOR.
     */
    override fun describeContents(): Int = 0
}
