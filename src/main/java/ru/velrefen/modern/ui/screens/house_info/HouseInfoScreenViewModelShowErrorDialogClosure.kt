/*
 * Suspend function object for Orbit that opens the error dialog on the house info screen. It
 * copies the error model's title and message into a Visible dialog state.
 */
package ru.velrefen.modern.ui.screens.house_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class HouseInfoScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HouseInfoScreenState, HouseInfoScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    errorModel?.title,
                    errorModel?.errorMessage
                )
            )
        }
    }
}
