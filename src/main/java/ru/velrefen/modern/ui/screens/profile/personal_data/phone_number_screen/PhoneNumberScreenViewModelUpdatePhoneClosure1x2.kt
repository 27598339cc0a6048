/*
 * Runs as an Orbit intent block that reports a failed phone update: a single reduce copies the
 * error model's message into the screen state and returns the button to its loaded state, labelled
 * with the save string.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class PhoneNumberScreenViewModelUpdatePhoneClosure1x2(
    private val modelError: ErrorModelNew
) : suspend (SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                errorText = modelError.errorMessage ?: "",
                buttonState = ButtonState.Loaded(text = UiText.StringResource(ru.velrefen.R.string.save)),
            )
        }
    }
}
