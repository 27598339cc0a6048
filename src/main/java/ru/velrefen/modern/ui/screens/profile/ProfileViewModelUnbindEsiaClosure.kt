/*
 * Suspend function object that, when run against an Orbit SimpleSyntax, reduces ProfileState so
 * that userState becomes UserState.Loading.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

internal class ProfileViewModelUnbindEsiaClosure :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        syntax.reduce {
            // Through copy, every field other than userState carries over unchanged into the new
            // state.
            state.copy(
                userState = UserState.Loading
            )
        }
    }
}
