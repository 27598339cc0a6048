/*
 * Stores the number of comments left to load in the screen state with one Orbit reduce. The count
 * is copied as given, with no check for zero or negative values.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewsDetailsScreenViewModelShowLoadCommentsButtonClosure(
    private val commentsToLoadMore: Int
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        syntax.reduce {
            state.copy(commentsToLoadMore = commentsToLoadMore)
        }
    }
}
