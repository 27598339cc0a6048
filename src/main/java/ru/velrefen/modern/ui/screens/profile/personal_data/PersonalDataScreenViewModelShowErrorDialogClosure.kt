/*
 * Shows the error dialog in the personal data screen state, taking its texts from an optional
 * error model. The change is applied as an Orbit reduce step.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class PersonalDataScreenViewModelShowErrorDialogClosure(private val errorModel: ErrorModelNew?) :
    suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        syntax.reduce {
            // With a null errorModel the dialog still becomes Visible, but both title and message
            // are null.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}
