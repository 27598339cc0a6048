/*
 * Orbit intent body that leaves the state untouched and only posts the BackPressed side effect,
 * which is handled by whatever collects this container's side effects.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PhoneNumberScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) {
        syntax.postSideEffect(
            PhoneNumberScreenSideEffect.BackPressed
        )
    }
}
