/*
 * Holds the review dialog's two-state visibility, made Parcelable so it can be written into a
 * Parcel or Bundle.
 */
package ru.velrefen.modern.ui.components.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ReviewDialogState : Parcelable {

    @Parcelize
    object Gone : ReviewDialogState

    @Parcelize
    object Visible : ReviewDialogState
}
