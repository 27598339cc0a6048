/*
 * Hides the success dialog as an Orbit intent body with a single reduction, leaving the rest of
 * the screen state as it was.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class PersonalDataScreenViewModelHideSuccessDialogClosure :
    suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        syntax.reduce {
            // Only the success dialog field is replaced, so a visible error dialog or the current
            // buttons state stays as it is.
            state.copy(successDialogState = DialogState.Gone)
        }
    }
}
