/*
 * Orbit intent body that, when invoked with the screen's SimpleSyntax, posts the BackPressed side
 * effect and leaves state untouched, so handling the back action falls to whoever collects side
 * effects.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewsDetailsScreenViewModelBackPressedClosure :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        syntax.postSideEffect(NewsDetailsScreenSideEffect.BackPressed)
    }
}
