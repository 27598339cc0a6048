/*
 * Builds the state that follows a posted comment: it bumps the comment count, resets the send
 * button and reloads the comment list from the view model's cache.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist.NewsCommentsListFragmentState

internal class NewsDetailsScreenViewModelOnNewCommentPostedClosure1x1(
    private val viewModel: NewsDetailsScreenViewModel
) : (SimpleContext<NewsDetailsScreenState>) -> NewsDetailsScreenState {
    override fun invoke(
        reduce: SimpleContext<NewsDetailsScreenState>
    ): NewsDetailsScreenState {
        // A null count counts as 0, so null becomes 1 and 4 becomes 5. The list comes from
        // cachedNewsComments as read now, so that cache must already hold the new comment for it
        // to appear.
        return reduce.state.copy(
            commentsCount = (reduce.state.commentsCount ?: 0).inc(),
            newsSendCommentFragmentState = reduce.state.newsSendCommentFragmentState.copy(
                sendButtonState = ButtonState.Loaded()
            ),
            newsCommentsListFragmentState = NewsCommentsListFragmentState.Loaded(viewModel.cachedNewsComments)
        )
    }
}
