/*
 * Applies a successful comments result to the chat state inside an Orbit reduce, copying only its
 * hasMore flag into the state.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.RequestComment

/**
 * Receive comments for request
 */
internal class ChatScreenViewModelOnCommentsLoadedClosure2(
    private val result: ResponseResult.Success<List<RequestComment>>
) : suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            // The comment list carried by the result is not read here, so any comments already in
            // the state stay as they were.
            state.copy(
                hasMore = result.hasMore
            )
        }
    }
}
