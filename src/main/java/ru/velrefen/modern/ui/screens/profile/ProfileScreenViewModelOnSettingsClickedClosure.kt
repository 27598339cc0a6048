/*
 * Orbit intent body that posts the NavigateToSettings side effect on each invocation, as a one-off
 * event for the UI, without touching ProfileScreenState.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ProfileScreenViewModelOnSettingsClickedClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.postSideEffect(ProfileScreenSideEffect.NavigateToSettings)
    }
}
