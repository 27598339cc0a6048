/*
 * Orbit intent body whose only action is to set userState.isLoading to true through reduce; the
 * other fields of userState and of the screen state pass through copy unchanged.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelUnbindEsiaClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.reduce {
            state.copy(userState = state.userState.copy(isLoading = true))
        }
    }
}
