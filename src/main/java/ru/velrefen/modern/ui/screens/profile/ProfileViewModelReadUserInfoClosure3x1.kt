/*
 * Suspend function object that, when invoked with an Orbit SimpleSyntax, reduces the profile state
 * so that userState becomes UserState.Error.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.dashboard.components.UserState

internal class ProfileViewModelReadUserInfoClosure3x1 :
    suspend (SimpleSyntax<ProfileState, ProfileSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileState, ProfileSideEffect>) {
        syntax.reduce {
            // copy keeps every other ProfileState field as it was and replaces only userState.
            state.copy(
                userState = UserState.Error
            )
        }
    }
}
