/*
 * Runs as an Orbit intent block that first reduces the screen state with a shared reducer object,
 * then posts a side effect that opens the code confirmation screen.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PhoneNumberScreenViewModelUpdatePhoneClosure1x1(
    private val viewModel: PhoneNumberScreenViewModel
) : suspend (SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) {
        syntax.reduce(PhoneNumberScreenViewModelUpdatePhoneClosure1x1x1)
        // Registration data is read from the view model when the effect is posted, which is after
        // the reduce has run.
        syntax.postSideEffect(
            PhoneNumberScreenSideEffect.OpenCodeConfirmationScreenSideEffect(
                registrationData = viewModel.getRegistrationData()
            )
        )
    }
}
