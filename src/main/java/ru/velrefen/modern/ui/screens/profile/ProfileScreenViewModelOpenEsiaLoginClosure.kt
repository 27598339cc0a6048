/*
 * Orbit intent body that posts OpenEsiaLoginScreenSideEffect once per invocation and leaves the
 * screen state as it is, so only the UI reacts.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ProfileScreenViewModelOpenEsiaLoginClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.postSideEffect(ProfileScreenSideEffect.OpenEsiaLoginScreenSideEffect)
    }
}
