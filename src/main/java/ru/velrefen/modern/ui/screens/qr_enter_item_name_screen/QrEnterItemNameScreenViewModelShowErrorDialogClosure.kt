/*
 * Serves as an Orbit intent body that opens the error dialog by setting errorDialogState to
 * Visible, with its title and message taken from the ErrorModelNew given at construction.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class QrEnterItemNameScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>) {
        syntax.reduce(
            reducer = {
                state.copy(
                    errorDialogState = ErrorDialogState.Visible(
                        title = errorModel?.title,
                        message = errorModel?.errorMessage,
                    )
                )
            }
        )
    }
}
