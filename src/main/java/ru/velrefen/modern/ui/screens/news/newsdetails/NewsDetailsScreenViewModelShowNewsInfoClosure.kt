/*
 * Wraps the loaded news item and the notification flag as an Orbit intent body, and invoking it
 * passes both to NewsDetailsScreenViewModelShowNewsInfoClosure1x1, which serves as the reducer.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.data.model.Advert

/** Intent body that puts the loaded news item into the screen state. */
internal class NewsDetailsScreenViewModelShowNewsInfoClosure(
    private val newsInfo: Advert?,
    private val isNotificationEnable: Boolean
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        // The reducer is a separate class, so this class only carries the two values into it, and
        // a null newsInfo is handed over as is.
        syntax.reduce(NewsDetailsScreenViewModelShowNewsInfoClosure1x1(newsInfo, isNotificationEnable))
    }
}
