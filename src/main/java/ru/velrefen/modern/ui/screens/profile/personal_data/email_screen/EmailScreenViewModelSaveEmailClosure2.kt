/*
 * Acts as an Orbit reducer step that puts a validation message on the email screen state and
 * restores the save button.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

/** Shows the validation result under the email field and re-enables the save button. */
internal class EmailScreenViewModelSaveEmailClosure2(
    private val validationResult: String
) : suspend (SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) {
        syntax.reduce {
            // copy keeps every other field. The message is stored exactly as given, so an empty
            // string clears the field's error. The button becomes Loaded with the save label no
            // matter what state it had before.
            state.copy(
                errorText = validationResult,
                buttonState = ButtonState.Loaded(
                    text = UiText.StringResource(R.string.save)
                ),
            )
        }
    }
}
