/*
 * Parcelable chat fragment state: either Loading, or Loaded with a comment list that defaults to
 * empty but may be null.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalsarel.domain.models.ChatItemData

sealed class ChatFragmentState : Parcelable {
    @Parcelize
    class Loaded(
        val comments: List<ChatItemData>? = listOf(),
    ) : ChatFragmentState()

    @Parcelize
    object Loading : ChatFragmentState()
}
