/*
 * Sheet state that is either Gone or Visible with an intercom index and a name. Parcelize
 * generates the Parcelable code, so either case can be written to a Parcel.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EditIntercomNameBottomSheetState : Parcelable {
    @Parcelize
    data object Gone : EditIntercomNameBottomSheetState()

    @Parcelize
    data class Visible(
        val intercomIndex: Int = 0,
        val name: String = "",
    ) : EditIntercomNameBottomSheetState()
}
