/*
 * Parcelable screen state that stays Loading until image downloads finish, then becomes Loaded
 * with one local path per image.
 */
package ru.velrefen.modern.ui.screens.base.full_screen_image_screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FullScreenImageState : Parcelable {
    @Parcelize
    object Loading : FullScreenImageState()

    @Parcelize
    data class Loaded(val imagePathList: List<String>) : FullScreenImageState()
}
