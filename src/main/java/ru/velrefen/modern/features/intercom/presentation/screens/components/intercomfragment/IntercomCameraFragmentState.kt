/*
 * Lists the camera block's three states as parcelable singletons, so a state can be stored in a
 * Bundle and matched exhaustively.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface IntercomCameraFragmentState : Parcelable {
    @Parcelize
    data object Loading : IntercomCameraFragmentState

    @Parcelize
    data object Error : IntercomCameraFragmentState

    @Parcelize
    data object Loaded : IntercomCameraFragmentState
}
