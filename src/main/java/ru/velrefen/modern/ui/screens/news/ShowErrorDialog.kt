/*
 * Reduces the news screen state through ShowErrorDialogReducer, making the error dialog visible
 * even when the error model is null.
 */
package ru.velrefen.modern.ui.screens.news

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

internal suspend fun SimpleSyntax<NewsScreenState, NewsScreenSideEffect>.showErrorDialog(
    errorModel: ErrorModelNew?
) {
    reduce(ShowErrorDialogReducer(errorModel))
}
