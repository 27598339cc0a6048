/*
 * Runs as an Orbit intent body that clears the isDeletedDialogShown flag.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileViewModelHideDeletedProfileDialogClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        // copy keeps every other field, so running this again changes nothing further.
        syntax.reduce { state.copy(isDeletedDialogShown = false) }
    }
}
