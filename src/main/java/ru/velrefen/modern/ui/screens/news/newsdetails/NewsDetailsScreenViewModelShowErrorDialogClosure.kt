/*
 * Makes the error dialog visible with one Orbit reduce. It copies the title and message from an
 * optional error model and leaves every other state field as it was.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NewsDetailsScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        syntax.reduce {
            // A null model or a null field gives empty text. For example, a null errorModel gives
            // Visible(title = "", message = "") rather than hiding the dialog.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title ?: "",
                    message = errorModel?.message ?: ""
                )
            )
        }
    }
}
