/*
 * Publishes a finished chat item list as the Loaded fragment state. In the same reduce it clears
 * both the pull-to-refresh and next-page loading flags, ending any loading indicator started
 * elsewhere.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.ui.screens.chat.components.chatfragment.ChatFragmentState

internal class ChatScreenViewModelShowChatItemsFromCacheClosure2(
    private val chatItemsList: List<ChatItemData>
) : suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                isRefreshing = false,
                isLoadingNewPage = false,
                chatFragmentState = ChatFragmentState.Loaded(chatItemsList)
            )
        }
    }
}
