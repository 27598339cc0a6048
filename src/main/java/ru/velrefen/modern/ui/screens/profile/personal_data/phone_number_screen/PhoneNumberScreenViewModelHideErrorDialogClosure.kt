/*
 * Orbit intent body that replaces the screen state through reduce, handing the new-state
 * computation to the PhoneNumberScreenViewModelHideErrorDialogClosure1x1 reducer instead of an
 * inline lambda.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PhoneNumberScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) {
        syntax.reduce(
            PhoneNumberScreenViewModelHideErrorDialogClosure1x1
        )
    }
}
