/*
 * Orbit reducer that copies the screen state with a visible error dialog state as its first
 * property, built from the model's title and message.
 */
package ru.velrefen.modern.ui.screens.profile.property

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class PropertyScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<PropertyScreenState, PropertyScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PropertyScreenState, PropertyScreenSideEffect>) {
        syntax.reduce {
            // A null model still shows the dialog, with a null title and message; the other state
            // fields are kept.
            state.copy(
                ErrorDialogState.Visible(
                    errorModel?.title,
                    errorModel?.errorMessage
                )
            )
        }
    }
}
