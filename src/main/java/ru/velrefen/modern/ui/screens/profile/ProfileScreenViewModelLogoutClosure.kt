/*
 * Runs as an Orbit intent body that hands the reducer object
 * ProfileScreenViewModelLogoutClosure1x1 to reduce and posts no side effect.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelLogoutClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        // The profile state becomes whatever that reducer returns.
        syntax.reduce(ProfileScreenViewModelLogoutClosure1x1)
    }
}
