/*
 * Dismisses the error dialog as an Orbit intent body. The same reduction also moves the buttons
 * area into its error state, so the screen still shows that the operation failed once the dialog
 * is gone.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.personal_data.components.PersonalDataButtonsFragmentState

internal class PersonalDataScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        // Both fields change in one copy, so observers never see the dialog hidden while the
        // buttons still show their previous state; every other field carries over unchanged.
        syntax.reduce {
            state.copy(
                buttonsFragmentState = PersonalDataButtonsFragmentState.Error,
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
