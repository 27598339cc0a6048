/*
 * Runs as an Orbit intent body that passes the current profile state to the separate reducer
 * object ProfileViewModelHideDeleteProfileDialogClosure1x1.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileViewModelHideDeleteProfileDialogClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        // Whatever that reducer returns becomes the new ProfileState.
        syntax.reduce(ProfileViewModelHideDeleteProfileDialogClosure1x1)
    }
}
