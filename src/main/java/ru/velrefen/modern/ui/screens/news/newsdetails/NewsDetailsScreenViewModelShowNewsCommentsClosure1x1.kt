/*
 * A plain, non-suspending state transform that takes the reduce context. It returns a copy of the
 * state with the comment total set and the comments list marked as loaded.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist.NewsCommentsListFragmentState

internal class NewsDetailsScreenViewModelShowNewsCommentsClosure1x1(
    private val model: NewsDetailsScreenViewModel,
    private val commentsTotal: Int
) : (SimpleContext<NewsDetailsScreenState>) -> NewsDetailsScreenState {
    override fun invoke(context: SimpleContext<NewsDetailsScreenState>): NewsDetailsScreenState =
        with(context) {
            // The list is read from the view model's cache when this runs, so the cache must be
            // filled first. commentsTotal is set on its own and is not taken from that list's
            // size.
            state.copy(
                commentsCount = commentsTotal,
                newsCommentsListFragmentState = NewsCommentsListFragmentState.Loaded(
                    comments = model.cachedNewsComments
                )
            )
        }
}
