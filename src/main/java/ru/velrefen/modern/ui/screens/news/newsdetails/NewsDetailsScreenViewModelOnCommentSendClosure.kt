/*
 * Orbit intent body that marks a comment send as in progress by switching the send button inside
 * the nested comment-fragment state to Loading, without sending anything itself.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class NewsDetailsScreenViewModelOnCommentSendClosure :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        syntax.reduce {
            // The nested fragment state is copied as well, so only sendButtonState changes and the
            // fragment's other fields keep their current values.
            state.copy(
                newsSendCommentFragmentState = state.newsSendCommentFragmentState.copy(
                    sendButtonState = ButtonState.Loading
                )
            )
        }
    }
}
