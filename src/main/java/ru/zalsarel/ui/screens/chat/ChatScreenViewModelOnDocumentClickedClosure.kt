/*
 * Turns a document tap into a one-shot OpenDocument side effect carrying the URL and the optional
 * name, which may be null; the state is not reduced.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ChatScreenViewModelOnDocumentClickedClosure(
    private val url: String,
    private val name: String?
) : suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.postSideEffect(ChatScreenSideEffect.OpenDocument(url, name))
    }
}
