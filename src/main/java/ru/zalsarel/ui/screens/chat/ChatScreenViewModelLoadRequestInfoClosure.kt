/*
 * Flags the chat state as refreshing inside an Orbit reduce, leaving the other fields as copy
 * preserves them; nothing is fetched here.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Loading request to screen
 */
internal class ChatScreenViewModelLoadRequestInfoClosure :
    suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            state.copy(isRefreshing = true)
        }
    }
}
