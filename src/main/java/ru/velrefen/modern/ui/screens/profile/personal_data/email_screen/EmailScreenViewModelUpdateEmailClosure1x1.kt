/*
 * Acts as an Orbit reducer step run after an email change request. It restores the save button and
 * raises the request dialog, which names the address still waiting for confirmation.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState

/** Shows a dialog asking the user to confirm the new, not yet confirmed email. */
internal class EmailScreenViewModelUpdateEmailClosure1x1(
    private val notConfirmedEmail: String
) : suspend (SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) {
        syntax.reduce {
            // Unlike the error paths, this leaves errorText as it was.
            state.copy(
                buttonState = ButtonState.Loaded(
                    text = UiText.StringResource(R.string.save)
                ),
                requestSuccessDialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.edit_email_dialog_title),
                    mainText = UiText.StringResource(
                        R.string.check_edit_email_text,
                        listOf(notConfirmedEmail)
                    ),
                    noButtonText = UiText.StringResource(R.string.button_understand),
                )
            )
        }
    }
}
