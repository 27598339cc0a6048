/*
 * Returns the news screen state with only its error dialog replaced by a visible one.
 */
package ru.velrefen.modern.ui.screens.news

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ShowErrorDialogReducer(private val errorModel: ErrorModelNew?) :
    (SimpleContext<NewsScreenState>) -> NewsScreenState {

    /**
     * A null model still yields a visible dialog, with null title and message.
     */
    override fun invoke(context: SimpleContext<NewsScreenState>): NewsScreenState = context.state.copy(
        errorDialogState = ErrorDialogState.Visible(
            title = errorModel?.title,
            message = errorModel?.message
        )
    )
}
