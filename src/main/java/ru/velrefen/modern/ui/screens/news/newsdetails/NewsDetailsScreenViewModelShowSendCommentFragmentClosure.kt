/*
 * Updates the send-comment block inside the screen state from the given availability flag when run
 * as an Orbit intent body.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Intent body that updates the send-comment block according to comment availability. */
internal class NewsDetailsScreenViewModelShowSendCommentFragmentClosure(
    private val isCommentsAvailable: Boolean
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        syntax.reduce {
            // The nested copy takes positional arguments, so they fill the first two constructor
            // parameters in declaration order: the first is always false and the second is
            // isCommentsAvailable.
            state.copy(
                newsSendCommentFragmentState = state.newsSendCommentFragmentState.copy(
                    false,
                    isCommentsAvailable
                )
            )
        }
    }
}
