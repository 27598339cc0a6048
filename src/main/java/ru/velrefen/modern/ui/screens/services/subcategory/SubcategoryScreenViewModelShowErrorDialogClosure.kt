/*
 * Suspend block run inside an Orbit intent that opens the error dialog. It reduces the state to a
 * copy whose errorDialogState is Visible, carrying the error's title and message.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class SubcategoryScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SubcategoryScreenState, SubcategoryScreenSideEffect>) {
        syntax.reduce {
            // copy keeps every other state field, and a null errorModel still shows the dialog,
            // with a null title and message.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    errorModel?.title,
                    errorModel?.message
                )
            )
        }
    }
}
