/*
 * Reduces the screen into its error mode in one step. The page state becomes Error, and the error
 * dialog becomes visible with the error model's title and message.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class MeterChangeNameScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) {
        syntax.reduce {
            // A null error model still switches to Error and shows the dialog, with both title and
            // message null.
            return@reduce state.copy(
                pageState = PageState.Error,
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}
