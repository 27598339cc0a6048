/*
 * Runs as an Orbit intent body that raises isDeleteDialogShown, the flag that
 * ProfileViewModelHideDeletedProfileDialogClosure does not touch.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileViewModelOnDeleteProfileClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        syntax.reduce { state.copy(isDeleteDialogShown = true) }
    }
}
