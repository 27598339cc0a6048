/*
 * An Orbit intent body that replaces the chat screen state with whatever the separate reducer
 * object returns, posting no side effects.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatScreenViewModelInitRoleClosure :
    suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce(ChatScreenViewModelInitRoleClosure1x1)
    }
}
