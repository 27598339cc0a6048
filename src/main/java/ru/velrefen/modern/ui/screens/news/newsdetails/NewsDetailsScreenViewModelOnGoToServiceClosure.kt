/*
 * Runs the opening step of the go-to-service flow by passing a separately defined reducer object
 * to Orbit's reduce, which applies it to the screen state.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewsDetailsScreenViewModelOnGoToServiceClosure :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>
    ) {
        syntax.reduce(NewsDetailsScreenViewModelOnGoToServiceClosure1x1)
    }
}
