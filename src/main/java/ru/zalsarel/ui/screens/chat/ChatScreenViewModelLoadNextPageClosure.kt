/*
 * Marks the chat state as loading another page inside an Orbit reduce; copy keeps every other
 * field, and no page is fetched here.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Loading to list at the end next page
 */
internal class ChatScreenViewModelLoadNextPageClosure :
    suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                isLoadingNewPage = true
            )
        }
    }
}
