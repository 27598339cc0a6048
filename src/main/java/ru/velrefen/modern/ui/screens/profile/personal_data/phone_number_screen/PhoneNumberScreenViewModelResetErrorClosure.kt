/*
 * Orbit intent body that clears the error text by setting errorText to an empty string; copy
 * leaves every other state field unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PhoneNumberScreenViewModelResetErrorClosure :
    suspend (SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                errorText = ""
            )
        }
    }
}
