/*
 * Orbit intent body that closes the delete profile confirmation dialog by clearing its flag,
 * leaving every other state field unchanged.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelHideDeleteProfileDialogClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.reduce { state.copy(showDeleteProfileDialog = false) }
    }
}
