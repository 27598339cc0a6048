/*
 * Posts BackPressed as a one-off side effect and leaves the state untouched.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ProfileScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        // The screen acts on this only where the side-effect flow is collected.
        syntax.postSideEffect(ProfileScreenSideEffect.BackPressed)
    }
}
