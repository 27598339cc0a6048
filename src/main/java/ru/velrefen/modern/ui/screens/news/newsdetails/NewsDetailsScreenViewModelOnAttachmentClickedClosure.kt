/*
 * Orbit intent body that turns a click on a news attachment into a side effect carrying its url,
 * choosing an image or document opener from the isImage flag fixed at construction.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewsDetailsScreenViewModelOnAttachmentClickedClosure(
    private val isImage: Boolean,
    private val url: String
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        // Any attachment not flagged as an image, whatever its url, goes to OpenDocument; screen
        // state is never changed here.
        if (isImage) {
            syntax.postSideEffect(NewsDetailsScreenSideEffect.OpenImage(url))
        } else {
            syntax.postSideEffect(NewsDetailsScreenSideEffect.OpenDocument(url))
        }
    }
}
