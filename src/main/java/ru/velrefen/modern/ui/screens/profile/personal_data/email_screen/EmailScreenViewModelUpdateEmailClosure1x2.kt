/*
 * Shows a failed email update as inline text under the field instead of a dialog, and returns the
 * save button to its loaded state.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class EmailScreenViewModelUpdateEmailClosure1x2(
    private val modelError: ErrorModelNew
) : suspend (SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                errorText = modelError.errorMessage ?: "",
                buttonState = ButtonState.Loaded(
                    text = UiText.StringResource(R.string.save)
                )
            )
        }
    }
}
