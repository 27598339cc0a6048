/*
 * Wraps a single Orbit reduce step in a class, so a view model can pass this object wherever a
 * suspending SimpleSyntax block is expected.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PersonalDataScreenViewModelResendEmailClosure1x1 :
    suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        // The state change is whatever PersonalDataScreenViewModelResendEmailClosure1x1x1 returns
        // from the current state.
        syntax.reduce(PersonalDataScreenViewModelResendEmailClosure1x1x1)
    }
}
