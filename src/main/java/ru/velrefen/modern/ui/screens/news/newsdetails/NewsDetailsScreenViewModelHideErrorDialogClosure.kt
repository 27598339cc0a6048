/*
 * Orbit intent body that closes the error dialog by reducing the screen state to a copy whose
 * errorDialogState is Gone.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NewsDetailsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) {
        // Only that field changes; copy keeps every other field of the current state, so other
        // dialogs and button states are unaffected.
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
