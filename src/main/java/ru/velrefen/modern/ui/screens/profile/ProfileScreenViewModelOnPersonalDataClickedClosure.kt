/*
 * Carries the five contact fields given at construction into a NavigateToPersonalData side effect
 * and leaves the state unchanged.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ProfileScreenViewModelOnPersonalDataClickedClosure(
    private val firstName: String,
    private val lastName: String,
    private val middleName: String,
    private val phoneNumber: String,
    private val mainEmail: String,
) : suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        // Nothing is read from syntax.state here. If the state changes after construction, the
        // destination still gets the older values, so build a new instance to pass newer ones.
        syntax.postSideEffect(
            ProfileScreenSideEffect.NavigateToPersonalData(
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                phoneNumber = phoneNumber,
                mainEmail = mainEmail,
            )
        )
    }
}
