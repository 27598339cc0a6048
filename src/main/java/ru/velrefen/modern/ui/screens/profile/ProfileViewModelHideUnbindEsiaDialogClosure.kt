/*
 * Runs as an Orbit intent body that clears the isUnbindEsiaDialogShown flag.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileViewModelHideUnbindEsiaDialogClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        // Only this flag changes; copy carries the other state fields over as they are.
        syntax.reduce { state.copy(isUnbindEsiaDialogShown = false) }
    }
}
