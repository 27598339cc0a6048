/*
 * Two parcelable singletons that mark whether the request list is still loading or already loaded.
 */
package ru.velrefen.modern.ui.screens.requests.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RequestListFragmentState : Parcelable {

    @Parcelize
    object Loaded : RequestListFragmentState()

    @Parcelize
    object Loading : RequestListFragmentState()
}
