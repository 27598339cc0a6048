/*
 * Runs as an Orbit intent body that emits a one-off event and leaves ProfileState untouched.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ProfileViewModelOpenEsiaLoginClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        // The event is posted as a side effect, not stored in state.
        syntax.postSideEffect(ProfileSideEffect.OpenEsiaLoginSideEffect)
    }
}
