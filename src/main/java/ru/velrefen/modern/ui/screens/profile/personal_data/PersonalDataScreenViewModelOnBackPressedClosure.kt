/*
 * Reports a back press to the screen as a one-off side effect, without touching the state.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PersonalDataScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        // Leaving the state unchanged means the collector of side effects is what reacts, for
        // example by navigating away.
        syntax.postSideEffect(PersonalDataScreenSideEffect.BackPressed)
    }
}
