/*
 * Runs as an Orbit intent body that switches the profile's user state to loading.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

internal class ProfileViewModelLogoutClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        // This is the only step; it posts no side effect. It sets the same Loading value as
        // ProfileViewModelReadUserInfoClosure.
        syntax.reduce { state.copy(userState = UserState.Loading) }
    }
}
