/*
 * Applies one state reduction when run as an Orbit intent body, handing the actual state
 * transformation to a separate reducer object.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PersonalDataScreenViewModelGetUserInfoClosure3 :
    suspend (SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalDataScreenState, PersonalDataScreenSideEffect>) {
        // The reducer is a shared object rather than an inline lambda, so no per-call captured
        // state reaches it.
        syntax.reduce(PersonalDataScreenViewModelGetUserInfoClosure3x1)
    }
}
