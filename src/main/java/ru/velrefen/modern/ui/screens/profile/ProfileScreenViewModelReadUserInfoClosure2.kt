/*
 * Orbit intent body that sets the user section's isLoading flag to true through reduce; copy
 * carries over every other field of userState and of the screen state.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelReadUserInfoClosure2 :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.reduce {
            state.copy(userState = state.userState.copy(isLoading = true))
        }
    }
}
