/*
 * Emits an OpenImage side effect with the tapped photo URL and leaves the chat state unchanged;
 * the URL is passed on without checks.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ChatScreenViewModelOnPhotoClickedClosure(
    private val url: String
) : suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.postSideEffect(ChatScreenSideEffect.OpenImage(url))
    }
}
