/*
 * A suspend function object that performs one Orbit reduce on the news details screen state,
 * seeded with the given advert.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.data.model.Advert

internal class NewsDetailsScreenViewModelOnSwitchCommentsNotificationsClosure2x1(
    private val news: Advert
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        // The new state is whatever the nested closure builds from news, and nothing else runs
        // here.
        syntax.reduce(NewsDetailsScreenViewModelOnSwitchCommentsNotificationsClosure2x1x1(news))
    }
}
