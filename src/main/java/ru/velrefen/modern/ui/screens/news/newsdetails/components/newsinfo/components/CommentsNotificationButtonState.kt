/*
 * Models the three states of the comments-notification button: hidden, loading, or loaded with an
 * on/off flag.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CommentsNotificationButtonState : Parcelable {
    @Parcelize
    data object Gone : CommentsNotificationButtonState()

    @Parcelize
    data object Loading : CommentsNotificationButtonState()

    /**
     * The enabled flag is only available once loading has finished.
     */
    @Parcelize
    data class Loaded(val enabled: Boolean) : CommentsNotificationButtonState()
}
