/*
 * Suspend function object for an Orbit intent that, when invoked, posts a navigation side effect
 * and leaves the profile screen state unchanged.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ProfileScreenViewModelOnSecondFactorAuthSettingsClickedClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.postSideEffect(ProfileScreenSideEffect.NavigateToSecondFactorAuthSettings)
    }
}
