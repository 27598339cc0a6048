/*
 * Emits an OpenLink side effect for the tapped URL without reducing state; the expression body
 * returns the Unit result of postSideEffect.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ChatScreenViewModelOnLinkClickedClosure(
    private val url: String
) : suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) = syntax.postSideEffect(
        ChatScreenSideEffect.OpenLink(url)
    )
}
