/*
 * Runs as a suspending Orbit block that replaces the personal data screen state with a copy of
 * itself.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState

// Hides the not-confirmed-email warning
internal class PersonalDataScreenViewModelSetNotConfirmedEmailMessageClosure :
    suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        syntax.reduce {
            // Only the warning field changes; every other field of the state carries over from the
            // current state.
            state.copy(notConfirmedEmailMessageState = WarningMessageState.Gone)
        }
    }
}
