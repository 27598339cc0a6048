/*
 * Holds the send-comment form's UI state; by default it is loading, available, and its send button
 * is loaded with empty text.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

@Parcelize
data class NewsSendCommentFragmentState(
    val isLoading: Boolean = true,
    val isAvailable: Boolean = true,
    val sendButtonState: ButtonState = ButtonState.Loaded(UiText.DynamicString(""))
) : Parcelable
