/*
 * Orbit intent body that posts the BackPressed side effect for the chat screen and leaves state
 * unchanged, so only side-effect collectors react.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ChatScreenViewModelBackPressedClosure :
    suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.postSideEffect(ChatScreenSideEffect.BackPressed)
    }
}
